package com.ub.onlinetours.di.manager.metrica.hotelscreen

import analytics.AnalyticsTracker
import javax.inject.Inject

class MetricaEventHotelScreenImpl @Inject constructor(
    private val metricaEventBase: AnalyticsTracker,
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
        // The tracker adds the shared values; keys set here replace shared entries of the same
        // name. Each key appears only when non-null.
        val eventValue = LinkedHashMap<String, Any>()
        hotelName?.let { eventValue["hotelName"] = it }
        hotelId?.let { eventValue["hotelId"] = it }
        requestId?.let { eventValue["request_id"] = it }
        eventContent?.let { eventValue["eventContent"] = it }
        eventContext?.let { eventValue["eventContext"] = it }

        metricaEventBase.trackTourEvent(eventName ?: return, eventValue, entryPoint)
    }

    /** A screen or action of the hotel's service sheets: [screenName] is the event, the category and service its content. */
    fun sendScreenClickedEvent(
        className: String?,
        hotelId: Int?,
        hotelEntryPointType: String?,
        serviceCategory: String?,
        serviceName: String? = null,
        screenName: String,
    ) = sendEventHotel(screenName, className, hotelId, hotelEntryPointType, eventContent = serviceCategory, eventContext = serviceName)
}
