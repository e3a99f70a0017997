/*
 * Describes one flight result decoded by Moshi; every field is nullable and holds a header, logos,
 * summary, details and departure, arrival and date text.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FlightsCommonResponse(


    val header: String?,

    @Json(name = "airline_logos")
    val airlineLogos: List<String>?,

    val summary: FlightsSummaryResponse?,

    val details: List<FlightsDetailsResponse>?,

    val departure: String?,

    val arrival: String?,

    val date: String?,


    )
