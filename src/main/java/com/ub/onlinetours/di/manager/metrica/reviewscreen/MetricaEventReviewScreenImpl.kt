package com.ub.onlinetours.di.manager.metrica.reviewscreen

import analytics.AnalyticsTracker

/** The reviews screens' events (the list, its photos, the review form), with the hotel they are about. */
class MetricaEventReviewScreenImpl(val metricaEventBase: AnalyticsTracker) {

    /** hotelName and hotelId are sent when known. */
    fun sendEvent(hotelId: Int?, eventName: String, hotelName: String?, entryPoint: String?) =
        metricaEventBase.trackTourEvent(eventName, LinkedHashMap<String, Any>().apply {
            hotelName?.let { this["hotelName"] = it }
            hotelId?.let { this["hotelId"] = it }
        }, entryPoint)

    /** A visit of the review form, opened from [from] ([fromValue] tells which one, e.g. an order). */
    fun trackVisit(hotelId: Int?, eventName: String, from: String?, fromValue: String?) =
        metricaEventBase.trackTourEvent(eventName, LinkedHashMap<String, Any>().apply {
            hotelId?.let { this["hotelId"] = it }
            fromValue?.let { this["eventContent"] = it }
        }, from)
}
