/*
 * Builds the analytics parameters for a hotel event by copying the tracker's base parameters and
 * adding hotel and tour fields, then passes them to the tracker's tour-event call under the given
 * event name and screen.
 */
package app.analytics2

import analytics.AnalyticsTracker
import java.util.LinkedHashMap

class HotelEventReporter(val metricaEventBase: AnalyticsTracker) : HotelEventReporting {

    fun reportHotelEvent(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        screen: String?,
        eventContent: String?,
        tourId: String?,
        eventPosition: String?,
        flightParameters: String?,
        operatorName: String?
    ) {
        // The copy leaves the tracker's own base map unchanged. hotelName, hotelId and tourPrice
        // are put even when null, so their keys are always present. The other five fields are
        // added only when non-null.
        val params = LinkedHashMap<String, Any?>(metricaEventBase.baseParams).apply {
            put("hotelName", hotelName)
            put("hotelId", hotelId)
            put("tourPrice", tourPrice)
            eventContent?.let { put("eventContent", it) }
            tourId?.let { put("tourId", it) }
            eventPosition?.let { put("eventPosition", it) }
            flightParameters?.let { put("flightParameters", it) }
            operatorName?.let { put("operatorName", it) }
        }
        // screen goes to the tracker as its own argument rather than into params.
        AnalyticsTracker.trackTourEvent(metricaEventBase, eventName, params, screen, null, true, 8)
    }
}
