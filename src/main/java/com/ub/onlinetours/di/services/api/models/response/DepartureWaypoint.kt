/*
 * Describes a departure point: city, airport, IATA code and a list of Russian case forms of the
 * city name.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class DepartureWaypoint(@Json(name = "city_name")
                             var cityName: String? = null,
                             @Json(name = "airport_name")
                             val airportName: String? = null,
                             @Json(name = "iata")
                             val iata: String? = null,
                             @Json(name = "city_name_ru_cases")
                             val cityNameRuCases: List<String>? = null
)
