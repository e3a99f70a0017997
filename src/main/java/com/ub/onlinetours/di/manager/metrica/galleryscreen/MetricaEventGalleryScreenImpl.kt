/*
 * Reports gallery events through MetricaEventBase.sendEventHotelEntryPoint. hotelName and hotelId
 * are always written, even when null, and eventContent only when present. source decides the
 * tourType rule there; cityId and withKids keep their defaults.
 */
package com.ub.onlinetours.di.manager.metrica.galleryscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase

class MetricaEventGalleryScreenImpl(val metricaEventBase: MetricaEventBase) {

    fun sendEventGallery(
        eventName: String,
        hotelId: Int?,
        hotelName: String?,
        source: String?,
        eventContent: String?
    ) = metricaEventBase.sendEventHotelEntryPoint(eventName, metricaEventBase.eventValues
        .toMutableMap().apply {
            this["hotelName"] = hotelName
            this["hotelId"] = hotelId
            eventContent?.let { this["eventContent"] = it }
        }, source)
}
