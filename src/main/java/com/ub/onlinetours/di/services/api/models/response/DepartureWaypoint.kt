package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * cityName is the only var, so it can be replaced after construction. Every field defaults to
 * null.
 */
@Keep
data class DepartureWaypoint(@i(name = "city_name")
                             var cityName: String? = null,
                             @i(name = "airport_name")
                             val airportName: String? = null,
                             @i(name = "iata")
                             val iata: String? = null,
                             @i(name = "city_name_ru_cases")
                             val cityNameRuCases: List<String>? = null
)
