/*
 * Holds a flights reply decoded by Moshi; the JSON keys to, from, flights_not_selected and
 * details_title map to renamed properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Every property is nullable, so a key missing from the JSON decodes to null and callers must
 * check each field.
 */
@Keep
data class FlightsResponse(
    @Json(name = "to") val flightsTo: FlightsCommonResponse?,
    @Json(name = "from") val flightsFrom: FlightsCommonResponse?,
    val alerts: List<AlertsResponse>?,
    @Json(name = "flights_not_selected") val flightsNotSelected: Boolean?,
    val title: String?,
    @Json(name = "details_title") val detailsTitle: String?,
    val type: String?,
)
