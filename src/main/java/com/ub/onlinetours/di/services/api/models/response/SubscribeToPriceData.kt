/*
 * Describes one subscribed entry by grouping hotel, details, prices and search parameters. Every
 * field is nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.ub.onlinetours.ui.main.tours.models.SearchParams

data class SubscribeToPriceData(
    val id: Int?,
    val hotel: SubscribeToPriceHotel?,
    val details: List<SubscribeToPriceDetails>?,
    val prices: SubscribeToPricePrices?,
    @Json(name = "search_params")
    val searchParams: SearchParams?
)
