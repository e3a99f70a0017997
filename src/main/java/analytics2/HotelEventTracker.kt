package analytics2

import analytics.AnalyticsTracker

class HotelEventTracker(val metricaEventBase: AnalyticsTracker) : MetricaEventGalleryScreen {

    fun trackHotelEvent(
        eventType: String?,
        hotelId: Int?,
        hotelName: String?,
        fromPage: String?,
        eventContent: String?
    ) {

        // Copy the base params so the per-event keys below never end up in the shared baseParams
        // map.
        val params = metricaEventBase.baseParams.toMutableMap()
            .apply {
                put(
                    "hotelName",
                    hotelName
                )
                put(
                    "hotelId",
                    hotelId
                )

                // eventContent is added only when non-null, while hotelName and hotelId are put
                // even when null.
                eventContent?.run {
                    put(
                        "eventContent",
                        eventContent
                    )
                }
            }
        metricaEventBase.trackTourEvent(
            eventType,
            params,
            fromPage
        )
    }
}
