package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class FlightsResponse(
    @field:i(name = "to") val flightsTo: FlightsCommonResponse?,
    @field:i(name = "from") val flightsFrom: FlightsCommonResponse?,
    val alerts: List<AlertsResponse>?,
    @field:i(name = "flights_not_selected") val flightsNotSelected: Boolean?,
    val title: String?,
    @field:i(name = "details_title") val detailsTitle: String?,
    val type: String?,
)
