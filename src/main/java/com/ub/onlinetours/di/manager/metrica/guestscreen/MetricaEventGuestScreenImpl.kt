/*
 * Reports guest-screen tour events by passing trackTourEvent a copy of the tracker's baseParams
 * with hotel and price details, along with source, null and true. hotelName, hotelId and tourPrice
 * are always written, even as null. eventContent, tourId, eventPosition, flightParameters and
 * operatorName are added only when non-null, so leaving out these defaulted arguments sends fewer
 * keys.
 */
package com.ub.onlinetours.di.manager.metrica.guestscreen

import analytics.AnalyticsTracker

class MetricaEventGuestScreenImpl(val metricaEventBase: AnalyticsTracker) {

    fun sendEventGuest(
        eventName: String,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        source: String?,
        eventContent: String? = null,
        tourId: String? = null,
        eventPosition: String? = null,
        flightParameters: String? = null,
        operatorName: String? = null
    ) = metricaEventBase.trackTourEvent(eventName, metricaEventBase.baseParams
        .toMutableMap().apply {
            this["hotelName"] = hotelName
            this["hotelId"] = hotelId
            this["tourPrice"] = tourPrice
            eventContent?.let { this["eventContent"] = it }
            tourId?.let { this["tourId"] = it }
            eventPosition?.let { this["eventPosition"] = it }
            flightParameters?.let { this["flightParameters"] = it }
            operatorName?.let { this["operatorName"] = it }
        }, source, null, true)
}
