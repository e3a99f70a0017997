package app.analytics.hotel

/**
 * The booking and payment screens' analytics events.
 */
interface MetricaEventPaymentScreen {
    fun sendHotelEvent(eventName: String, hotelName: String?, hotelId: Int?, tourPrice: Int?, requestId: Int?, sourceScreen: String?, tourId: String? = null, eventPosition: String? = null, flightParameters: String? = null, operatorName: String? = null, kids: Int? = null, adults: Int? = null, kidsAgesRange: String? = null, eventContent: String? = null)
}
