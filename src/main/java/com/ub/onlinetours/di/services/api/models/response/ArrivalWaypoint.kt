/*
 * Arrival point of a route: city, airport, IATA code and a list of city-name case forms, each
 * nullable and null unless a value is given.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ArrivalWaypoint(
    @Json(name = "city_name")
    val cityName: String? = null,
    @Json(name = "airport_name")
    val airportName: String? = null,
    @Json(name = "iata")
    val iata: String? = null,
    @Json(name = "city_name_ru_cases")
    val cityNameRuCases: List<String>? = null,
)
