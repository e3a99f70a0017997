/*
 * Sends one map-screen analytics event by copying the shared base values from MetricaEventBase,
 * adding hotel name and id when present, and handing the map and entry point to the base sender.
 */
package com.ub.onlinetours.di.manager.metrica.mapscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventMapScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    fun sendEventMap(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
        entryPoint: String?,
    ) {
        // The copy leaves the base's shared eventValues untouched.
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        // A non-null argument replaces any shared entry with the same key.
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
        )
    }
}
