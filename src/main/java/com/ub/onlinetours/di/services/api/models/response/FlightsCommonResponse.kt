package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming so property names survive; callers must null-check every field.
 */
@Keep
data class FlightsCommonResponse(


    val header: String?,

    @field:i(name = "airline_logos")
    val airlineLogos: List<String>?,

    val summary: FlightsSummaryResponse?,

    val details: List<FlightsDetailsResponse>?,

    val departure: String?,

    val arrival: String?,

    val date: String?,


    )
