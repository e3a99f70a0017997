/*
 * Sends one subscribe event by copying the tracker's baseParams and adding hotel name, hotel id
 * and request id when non-null. It then passes everything with the entry point as the source to
 * trackTourEvent.
 */
package com.ub.onlinetours.di.manager.metrica.subscribescreen

import metrica.MetricaEventSubscribeScreen

import analytics.AnalyticsTracker
import javax.inject.Inject

class MetricaEventSubscribeScreenImpl @Inject constructor(
    private val metricaEventBase: AnalyticsTracker,
) : MetricaEventSubscribeScreen {

    override fun sendEventSubscribe(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
        entryPoint: String?,
        requestId: Int?,
    ) {
        val eventValue = metricaEventBase.baseParams.toMutableMap()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        // requestId goes under "request_id", unlike the map and search screen senders.
        requestId?.let { eventValue["request_id"] = it }
        // eventName is passed on as given, null included, with no early return here.
        metricaEventBase.trackTourEvent(
            eventName = eventName,
            value = eventValue,
            source = entryPoint,
        )
    }
}
