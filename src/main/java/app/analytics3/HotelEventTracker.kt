package app.analytics3

import analytics.AnalyticsTracker

class HotelEventTracker(private val metricaEventBase: AnalyticsTracker) : MetricaEventMapScreen {

    fun trackHotel(hotelId: Int?, eventName: String?, hotelName: String?, screenName: String?) {
        // toMutableMap gives a new map, so the hotel keys added here never change baseParams.
        val eventParams = metricaEventBase.baseParams.toMutableMap()

        // A null name or id is left out of the params rather than sent as an empty value.
        hotelName?.let { eventParams["hotelName"] = it }
        hotelId?.let { eventParams["hotelId"] = it }

        metricaEventBase.trackTourEvent(eventName, eventParams, screenName)
    }

}
