/*
 * Builds a parameter map for a hotel analytics event and passes it to the injected tracker with
 * the source screen. The tracker's base parameters are copied in first, and the event fields are
 * layered on top.
 */
package app.analytics.hotel

import analytics.AnalyticsTracker

class HotelEventTracker(
    private val metricaEventBase: AnalyticsTracker,
) : MetricaEventPaymentScreen {

    override fun sendHotelEvent(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        requestId: Int?,
        sourceScreen: String?,
        tourId: String?,
        eventPosition: String?,
        flightParameters: String?,
        operatorName: String?,
        kids: Int?,
        adults: Int?,
        kidsAgesRange: String?,
        eventContent: String?,
    ) {
        // Base parameters go in first, so an event field whose key matches a base key replaces the
        // base value.
        val eventParameters = mutableMapOf<String, Any?>().apply {
            putAll(metricaEventBase.baseParams)
            // hotelName, hotelId and tourPrice are always put, so a null becomes a key with a null
            // value. The fields below are added only when non-null.
            put("hotelName", hotelName)
            put("hotelId", hotelId)
            put("tourPrice", tourPrice)
            if (requestId != null) {
                put("request_id", requestId)
            }
            if (tourId != null) {
                put("tourId", tourId)
            }
            if (eventPosition != null) {
                put("eventPosition", eventPosition)
            }
            if (flightParameters != null) {
                put("flightParameters", flightParameters)
            }
            if (operatorName != null) {
                put("operatorName", operatorName)
            }
            if (kids != null) {
                // kids and adults are stored as strings, not Int; for example, kids = 2 becomes
                // "2".
                put("kids", kids.toString())
            }
            if (adults != null) {
                put("adults", adults.toString())
            }
            if (kidsAgesRange != null) {
                put("kidsAgesRange", kidsAgesRange)
            }
            if (eventContent != null) {
                put("eventContent", eventContent)
            }
        }
        // sourceScreen is the screen the hotel was opened from.
        metricaEventBase.trackTourEvent(
            eventName,
            eventParameters,
            sourceScreen,
        )
    }
}
