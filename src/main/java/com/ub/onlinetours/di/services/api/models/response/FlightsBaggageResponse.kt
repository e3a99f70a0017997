/*
 * Pairs checked and hand baggage details; handBaggage reads the JSON key hand_baggage.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FlightsBaggageResponse(
    val baggage: BaggageResponse?,
    @Json(name = "hand_baggage")
    val handBaggage: BaggageResponse?,
)
