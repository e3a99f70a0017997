/*
 * Sends tour-screen events through MetricaEventBase. sendEventTour copies the shared values,
 * always writes hotelName and hotelId, adds each optional detail only when non-null, and forwards
 * isRequest. sendEventClickFilter reuses it with a name built from the filter key.
 */
package com.ub.onlinetours.di.manager.metrica.tourscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventTourScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    fun sendEventTour(
        eventName: String?,
        hotelName: String?,
        hotelId: Int?,
        entryPoint: String?,
        operatorName: String? = null,
        eventContent: String? = null,
        eventContext: String? = null,
        tourPrice: Int? = null,
        tourId: String? = null,
        isRequest: Boolean = false,
        eventPosition: String? = null,
        flightParameters: String? = null,
    ) {
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        // These are written even when null, so both keys always exist and a null replaces any
        // shared entry of that name.
        eventValue["hotelName"] = hotelName
        eventValue["hotelId"] = hotelId
        operatorName?.let { eventValue["operatorName"] = it }
        eventContent?.let { eventValue["eventContent"] = it }
        eventContext?.let { eventValue["eventContext"] = it }
        tourPrice?.let { eventValue["tourPrice"] = it }
        tourId?.let { eventValue["tourId"] = it }
        eventPosition?.let { eventValue["eventPosition"] = it }
        flightParameters?.let { eventValue["flightParameters"] = it }

        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
            isRequest = isRequest,
        )
    }

    fun sendEventClickFilter(
        filterKey: String,
        hotelId: Int?,
        eventContent: String?,
        hotelName: String?,
        entryPoint: String?,
    ) {
        // The event name is the filter key with a fixed prefix, so key price gives
        // CLICK_FILTER_price. The price, operator and tour fields stay unset, and isRequest keeps
        // its default of false.
        sendEventTour(
            eventName = "CLICK_FILTER_$filterKey",
            hotelName = hotelName,
            hotelId = hotelId,
            eventContent = eventContent,
            entryPoint = entryPoint,
        )
    }
}
