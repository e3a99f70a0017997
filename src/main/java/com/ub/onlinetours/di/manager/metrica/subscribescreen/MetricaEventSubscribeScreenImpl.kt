package com.ub.onlinetours.di.manager.metrica.subscribescreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventSubscribeScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    fun sendEventSubscribe(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
        entryPoint: String?,
        requestId: Int?,
    ) {
        // A null name or id leaves its key out instead of storing null.
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        // requestId is forwarded to the base sender, unlike the map and search screen senders.
        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
            requestId = requestId,
        )
    }
}
