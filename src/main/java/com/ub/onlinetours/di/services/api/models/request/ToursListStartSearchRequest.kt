package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class ToursListStartSearchRequest(
    @i(name = "hotel_id")
    val hotelId: String,
    @i(name = "search_params")
    val searchParams: SearchBody,
)
