/*
 * Turns hotel and tour screen actions into analytics events. Each entry point ends in
 * trackHotelEvent, which packs the non-null details into an ordered parameter map and passes it to
 * the injected AnalyticsTracker together with the event name and screen name. trackClickFilter
 * builds filter click events on the same path.
 */
package analytics3

import analytics.AnalyticsTracker

class HotelAnalytics(private val metricaEventBase: AnalyticsTracker) : MetricaEventTourScreen {

    /**
     * Forwards every argument by name, so operatorName, tourId, eventPosition and flightParameters
     * stay null and are left out of the event.
     */
    override fun sendEventTour(
        eventName: String, hotelName: String?, hotelId: Int?, screenName: String?,
        eventContent: String?, eventContext: String?, tourPrice: Int?, ticketIncluded: Boolean
    ) = trackHotelEvent(
        eventName, hotelName, hotelId, screenName, eventContent = eventContent, eventContext = eventContext,
        tourPrice = tourPrice, ticketIncluded = ticketIncluded
    )


    /**
     * The event name is the prefix plus filterType, so "PRICE" becomes CLICK_FILTER_PRICE; the
     * option's name goes out as eventContent and its id goes out under the hotelId key.
     */
    fun trackClickFilter(
        filterType: String,
        id: Int?,
        name: String?,
        hotelName: String?,
        screenName: String?
    ) {
        trackHotelEvent(
            eventName = "CLICK_FILTER_" + filterType,
            eventContent = name,
            hotelId = id,
            hotelName = hotelName,
            screenName = screenName
        )
    }


    fun trackHotelEvent(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        screenName: String?,
        operatorName: String? = null,
        eventContent: String? = null,
        eventContext: String? = null,
        tourPrice: Int? = null,
        tourId: String? = null,
        ticketIncluded: Boolean = false,
        eventPosition: String? = null,
        flightParameters: String? = null,
    ) {
        // A null hotel name or id is left out, like the optional fields; trackTourEvent adds the
        // common params, and on a key clash these win. ticketIncluded is not sent.
        val eventParams = LinkedHashMap<String, Any>()
        // Both mapOf and LinkedHashMap keep insertion order, so the parameters reach the tracker
        // in the order listed here.
        mapOf(
            "hotelName" to hotelName,
            "hotelId" to hotelId,
            "operatorName" to operatorName,
            "eventContent" to eventContent,
            "eventContext" to eventContext,
            "tourPrice" to tourPrice,
            "tourId" to tourId,
            "eventPosition" to eventPosition,
            "flightParameters" to flightParameters
        ).forEach { (key, value) -> if (value != null) eventParams[key] = value }
        metricaEventBase.trackTourEvent(eventName, eventParams, screenName)
    }

}
