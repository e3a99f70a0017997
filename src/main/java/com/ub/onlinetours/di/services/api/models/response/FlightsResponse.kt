package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class FlightsResponse(
    @i(name = "to") val flightsTo: FlightsCommonResponse?,
    @i(name = "from") val flightsFrom: FlightsCommonResponse?,
    val alerts: List<AlertsResponse>?,
    @i(name = "flights_not_selected") val flightsNotSelected: Boolean?,
    val title: String?,
    @i(name = "details_title") val detailsTitle: String?,
    val type: String?,
)
