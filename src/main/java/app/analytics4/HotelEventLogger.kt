/*
 * Builds a parameter map for a hotel event and sends it through the tracker. Each optional field
 * is added only when it is non-null.
 */
package app.analytics4

import analytics.AnalyticsTracker

class HotelEventLogger(val metricaEventBase: AnalyticsTracker) : MetricaEventOrderScreen {

    override fun logHotelEvent(
        id: Int?,
        value: Int?,
        eventName: String,
        name: String?,
        context: String?,
        eventContent: String?
    ) {
        // Copies the tracker's base parameters, so the per-event keys added below do not alter the
        // shared map.
        val params = metricaEventBase.baseParams.toMutableMap()
        name?.let { params["hotelName"] = it }
        id?.let { params["hotelId"] = it }
        value?.let { params["tourPrice"] = value }
        eventContent?.let { params["eventContent"] = eventContent }
        metricaEventBase.trackTourEvent(eventName, params, context)
    }
}
