package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * filters defaults to an empty list but also accepts null; the other fields are required.
 */
@Keep
data class ToursListRequestBody(
    @i(name = "hotel_id")
    val hotelId:String,
    @i(name = "search_key")
    val searchKey:String,
    val filters:List<SearchFilterRequestModel>? = listOf(),
    @i(name = "date_to")
    val dateTo:String,
    @i(name = "date_from")
    val dateFrom:String,

)
