package analytics2

import analytics.AnalyticsTracker

class HotelEventTracker(val metricaEventBase: AnalyticsTracker) : MetricaEventGalleryScreen {

    override fun trackHotelEvent(
        eventType: String?,
        hotelId: Int?,
        hotelName: String?,
        fromPage: String?,
        eventContent: String?
    ) {

        // The tracker adds the shared params; only the hotel keys are collected here, each
        // when non-null.
        val params = LinkedHashMap<String, Any>()
            .apply {
                hotelName?.let { put("hotelName", it) }
                hotelId?.let { put("hotelId", it) }
                eventContent?.let { put("eventContent", it) }
            }
        metricaEventBase.trackTourEvent(
            eventType ?: return,
            params,
            fromPage
        )
    }
}
