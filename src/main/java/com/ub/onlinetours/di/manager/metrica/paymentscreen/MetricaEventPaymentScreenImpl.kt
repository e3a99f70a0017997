/*
 * Sends one payment-screen event through MetricaEventBase. A copy of the shared values gets hotel
 * and price keys plus any optional tour, flight, operator and party details. It then goes out with
 * the entry point and isRequest fixed to false.
 */
package com.ub.onlinetours.di.manager.metrica.paymentscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import javax.inject.Inject

class MetricaEventPaymentScreenImpl @Inject constructor(
    private val metricaEventBase: MetricaEventBase,
) {

    @Suppress("LongParameterList")
    fun sendEventPayment(
        eventName: String?,
        hotelName: String?,
        hotelId: Int?,
        tourPrice: Int?,
        requestId: Int?,
        entryPoint: String?,
        tourId: String? = null,
        eventPosition: String? = null,
        flightParameters: String? = null,
        operatorName: String? = null,
        kids: Int? = null,
        adults: Int? = null,
        kidsAgesRange: String? = null,
        eventContent: String? = null,
    ) {
        val eventValue = metricaEventBase.eventValues.toMutableMap()
        // Unlike the optional fields below, these three keys are always written, so a null
        // argument stores null under the key and replaces any shared entry of that name.
        eventValue["hotelName"] = hotelName
        eventValue["hotelId"] = hotelId
        eventValue["tourPrice"] = tourPrice

        requestId?.let { eventValue["request_id"] = it }
        tourId?.let { eventValue["tourId"] = it }
        eventPosition?.let { eventValue["eventPosition"] = it }
        flightParameters?.let { eventValue["flightParameters"] = it }
        operatorName?.let { eventValue["operatorName"] = it }
        // The party counts are stored as text, so kids 2 becomes "2". hotelId, tourPrice and
        // request_id stay Int.
        kids?.let { eventValue["kids"] = it.toString() }
        adults?.let { eventValue["adults"] = it.toString() }
        kidsAgesRange?.let { eventValue["kidsAgesRange"] = it }
        eventContent?.let { eventValue["eventContent"] = it }

        metricaEventBase.sendEventHotelEntryPoint(
            eventName = eventName,
            eventValue = eventValue,
            entryPoint = entryPoint,
            isRequest = false,
        )
    }
}
