/*
 * Sends search-screen events straight to AnalyticsTracker, each with a fresh map holding only the
 * non-null hotel name, hotel id or content. Two methods call sendEvent without a source, while the
 * entry-point method calls trackTourEvent with one. The tracker also overrides the interface
 * property.
 */
package com.ub.onlinetours.di.manager.metrica.searchscreen

import analytics.AnalyticsTracker
import javax.inject.Inject
import searchmetrica.MetricaEventSearchScreen

class MetricaEventSearchScreenImpl @Inject constructor(
    override val metricaEventBase: AnalyticsTracker,
) : MetricaEventSearchScreen {

    fun sendEventSearchScreen(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
    ) {
        val eventValue = LinkedHashMap<String, Any>()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        // A null eventName returns before anything is sent.
        metricaEventBase.sendEvent(eventName ?: return, eventValue)
    }

    fun sendEventClickFilterOnBottomSheet(
        filterKey: String,
        eventContent: String?,
    ) {
        val eventValue = LinkedHashMap<String, Any>()
        eventContent?.let {
            eventValue["eventContent"] = it
        }
        // The filterKey itself serves as the event name.
        metricaEventBase.sendEvent(filterKey, eventValue)
    }

    fun sendEventSearchScreenHotelEntryPoint(
        hotelId: Int?,
        eventName: String?,
        hotelName: String?,
        entryPoint: String?,
    ) {
        val eventValue = LinkedHashMap<String, Any>()
        hotelName?.let {
            eventValue["hotelName"] = it
        }
        hotelId?.let {
            eventValue["hotelId"] = it
        }
        metricaEventBase.trackTourEvent(eventName ?: return, eventValue, entryPoint)
    }
}
