/*
 * Tours-by-hotel search reply with results, search_status and stats, each nullable and possibly
 * absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchToursByHotelResponse(
    val results: List<HotelTourItem>?,
    @Json(name = "search_status")
    val searchStatus: String?,
    val stats: HotelTourStats?
)
