/*
 * Tour-list request body with hotel, search key, optional filters and a date range under
 * snake_case keys.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * filters defaults to an empty list, but callers may also pass null.
 */
@Keep
data class ToursListRequestBody(
    @Json(name = "hotel_id")
    val hotelId:String,
    @Json(name = "search_key")
    val searchKey:String,
    val filters:List<SearchFilterRequestModel>? = listOf(),
    @Json(name = "date_to")
    val dateTo:String,
    @Json(name = "date_from")
    val dateFrom:String,

)
