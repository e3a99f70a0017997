package com.ub.onlinetours.di.services.api.models.request

import E5.i
import androidx.annotation.Keep

@Keep
data class ToursListStartSearchRequest(
    @field:i(name = "hotel_id")
    val hotelId: String,
    @field:i(name = "search_params")
    val searchParams: SearchBody,
)
