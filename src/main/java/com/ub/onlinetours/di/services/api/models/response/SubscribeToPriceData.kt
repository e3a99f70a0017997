package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import com.ub.onlinetours.ui.main.tours.models.SearchParams

/**
 * Every field is nullable, and id is an Int, not a String.
 */
data class SubscribeToPriceData(
    val id: Int?,
    val hotel: SubscribeToPriceHotel?,
    val details: List<SubscribeToPriceDetails>?,
    val prices: SubscribeToPricePrices?,
    @i(name = "search_params")
    val searchParams: SearchParams?
)
