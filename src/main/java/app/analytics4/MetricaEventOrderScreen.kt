package app.analytics4

/**
 * The order screens' analytics events.
 */
interface MetricaEventOrderScreen {
    fun logHotelEvent(id: Int?, value: Int?, eventName: String, name: String?, context: String?, eventContent: String?)
}
