package metrica

/**
 * The price subscription screens' analytics events.
 */
interface MetricaEventSubscribeScreen {
    fun sendEventSubscribe(hotelId: Int?, eventName: String?, hotelName: String?, entryPoint: String?, requestId: Int?)
}
