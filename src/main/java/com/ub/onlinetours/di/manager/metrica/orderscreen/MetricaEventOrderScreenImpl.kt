/*
 * Sends one analytics event with hotel and price details by copying the base's shared values,
 * adding hotel name, hotel id, tour price and content when each is non-null, and sending it
 * through the base with the entry point.
 */
package com.ub.onlinetours.di.manager.metrica.orderscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventOrderScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    fun sendEventCancellation(
        hotelId: Int?,
        tourPrice: Int?,
        eventName: String,
        hotelName: String?,
        entryPoint: String?,
        eventContent: String?,
    ) {
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        tourPrice?.let {
            eventValue["tourPrice"] = it
        }
        eventContent?.let {
            eventValue["eventContent"] = it
        }
        // eventName is a non-null parameter here, so the base always receives a name.
        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
        )
    }
}
