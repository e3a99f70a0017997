/*
 * Builds a hotel analytics event and hands it to the injected AnalyticsTracker; trackEventHotel,
 * the MetricaEventMapScreen entry point, forwards its entry point as the screen name.
 */
package app.analytics3

import analytics.AnalyticsTracker

class HotelEventTracker(private val metricaEventBase: AnalyticsTracker) : MetricaEventMapScreen {

    fun trackHotel(hotelId: Int?, eventName: String?, hotelName: String?, screenName: String?) {
        // trackTourEvent adds the common params, so only the hotel keys are collected here.
        val eventParams = LinkedHashMap<String, Any>()

        hotelName?.let { eventParams["hotelName"] = it }
        hotelId?.let { eventParams["hotelId"] = it }

        // A null eventName returns before anything is sent; otherwise the map may hold zero, one
        // or both hotel keys.
        metricaEventBase.trackTourEvent(eventName ?: return, eventParams, screenName)
    }

    override fun trackEventHotel(hotelId: Int?, eventName: String?, hotelName: String?, entryPoint: String?) =
        trackHotel(hotelId, eventName, hotelName, entryPoint)

}
