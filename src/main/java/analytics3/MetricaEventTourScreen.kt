package analytics3

/**
 * The analytics events of the tour and hotel screens, as the presenters receive them from the
 * component; HotelAnalytics is the implementation.
 */
interface MetricaEventTourScreen {
    fun sendEventTour(
        eventName: String, hotelName: String?, hotelId: Int?, screenName: String?,
        eventContent: String?, eventContext: String?, tourPrice: Int?, ticketIncluded: Boolean
    )
}
