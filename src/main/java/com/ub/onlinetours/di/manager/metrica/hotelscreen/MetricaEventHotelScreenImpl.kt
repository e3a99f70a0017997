package com.ub.onlinetours.di.manager.metrica.hotelscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventHotelScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    fun sendEventHotel(
        eventName: String?,
        hotelName: String?,
        hotelId: Int?,
        entryPoint: String?,
        requestId: Int? = null,
        eventContent: String? = null,
        eventContext: String? = null,
    ) {
        // Copies the shared base values, so the keys added below never alter them. Keys set here
        // replace base entries of the same name.
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        // hotelName and hotelId are stored even when null. The later keys appear only when
        // non-null.
        eventValue["hotelName"] = hotelName
        eventValue["hotelId"] = hotelId
        eventContent?.let { eventValue["eventContent"] = it }
        eventContext?.let { eventValue["eventContext"] = it }

        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
            requestId = requestId,
        )
    }
}
