package com.ub.onlinetours.di.manager.metrica.searchscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject
import searchmetrica.MetricaEventSearchScreen

class MetricaEventSearchScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) : MetricaEventSearchScreen {

    fun sendEventSearchScreen(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
    ) {
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        // Sent through sendEvent without an entry point, unlike
        // sendEventSearchScreenHotelEntryPoint.
        metricaEventBase.sendEvent(eventName = eventName, eventValue = eventValue)
    }

    /**
     * filterKey is used as the event name unchanged. Unlike the tour screen, no "CLICK_FILTER_"
     * prefix is added.
     */
    fun sendEventClickFilterOnBottomSheet(
        filterKey: String,
        eventContent: String?,
    ) {
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        eventContent?.let {
            eventValue["eventContent"] = it
        }
        metricaEventBase.sendEvent(eventName = filterKey, eventValue = eventValue)
    }

    fun sendEventSearchScreenHotelEntryPoint(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
        entryPoint: String?,
    ) {
        // Builds the same map as sendEventSearchScreen. Only the sending call differs, by carrying
        // entryPoint.
        val eventValue = metricaEventBase.eventValues.toMutableMap()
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
