/*
 * Sends one tours-list analytics event by adding hotel and price fields to the shared base values
 * and handing them to sendEventHotelEntryPoint.
 */
package com.ub.onlinetours.di.manager.metrica.tourslistscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase

class MetricaEventToursListScreenImpl(
    private val metricaEventBase: MetricaEventBase
) {

    fun sendEventToursList(
        eventName: String?,
        hotelName: String?,
        hotelId: Int?,
        price: Int?,
        type: String?,
        position: Int? = null,
        eventContent: String? = null,
    ) {
        // A mutable copy, so eventValues itself stays untouched; null hotel fields are still
        // stored, but a null price or content is skipped.
        val map = metricaEventBase.eventValues.toMutableMap()
        map["hotelName"] = hotelName
        map["hotelId"] = hotelId
        price?.let { map["tourPrice"] = it }
        eventContent?.let { map["eventContent"] = it }

        metricaEventBase.sendEventHotelEntryPoint(
            eventName,
            map,
            type,
            position,
        )
    }
}
