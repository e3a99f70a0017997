/*
 * Pairs a hotel id with search parameters, which Moshi writes under snake_case JSON keys.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ToursListStartSearchRequest(
    @Json(name = "hotel_id")
    val hotelId: String,
    @Json(name = "search_params")
    val searchParams: SearchBody,
)
