/*
 * Transfer entry with a type, a list of FlightTagsResponse tags, and snake_case-mapped time, time
 * range and city name. Every field is nullable and has no default.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
    data class TransferResponse(
        val type: String?,
        val tags: List<FlightTagsResponse>?,
        @Json(name = "transfer_time") val transferTime: String?,
        @Json(name = "transfer_time_range") val transferTimeRange: String?,
        @Json(name = "transfer_city_name") val transferCityName: String?,
    )
