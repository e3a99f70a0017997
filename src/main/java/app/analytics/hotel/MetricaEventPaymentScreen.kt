package app.analytics.hotel

/**
 * Events of the payment screens (card form, web checkout, success). The basic event carries only the hotel, price,
 * order and entry point.
 */
interface MetricaEventPaymentScreen {

    fun sendHotelEvent(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        orderId: Int?,
        hotelEntryPointType: String?,
        tourId: String? = null,
        eventPosition: String? = null,
        flightParameters: String? = null,
        operatorName: String? = null,
        kids: Int? = null,
        adults: Int? = null,
        kidsAges: String? = null,
        reason: String? = null,
    )

    fun sendBasicHotelEvent(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        orderId: Int?,
        hotelEntrypointType: String?,
    ) = sendHotelEvent(eventName, hotelName, hotelId, tourPrice, orderId, hotelEntrypointType)
}
