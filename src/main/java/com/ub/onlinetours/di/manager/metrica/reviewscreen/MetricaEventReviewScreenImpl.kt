package com.ub.onlinetours.di.manager.metrica.reviewscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase

/** The reviews screens' events (the list, its photos, the review form), with the hotel they are about. */
class MetricaEventReviewScreenImpl(val metricaEventBase: MetricaEventBase) {

    /** hotelName and hotelId are sent even if null. */
    fun sendEvent(hotelId: Int?, eventName: String, hotelName: String?, entryPoint: String?) =
        metricaEventBase.sendEventHotelEntryPoint(eventName, metricaEventBase.eventValues.toMutableMap().apply {
            this["hotelName"] = hotelName
            this["hotelId"] = hotelId
        }, entryPoint)

    /** A visit of the review form, opened from [from] ([fromValue] tells which one, e.g. an order). */
    fun trackVisit(hotelId: Int?, eventName: String, from: String?, fromValue: String?) =
        metricaEventBase.sendEventHotelEntryPoint(eventName, metricaEventBase.eventValues.toMutableMap().apply {
            this["hotelId"] = hotelId
            fromValue?.let { this["eventContent"] = it }
        }, from)
}
