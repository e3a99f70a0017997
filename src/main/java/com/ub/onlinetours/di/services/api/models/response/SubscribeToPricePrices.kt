package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * priceDiff has no sign rule here, and updatedAtText stays a String, never parsed.
 */
data class SubscribeToPricePrices(
    @i(name = "current_price")
    val currentPrice: Int?,
    @i(name = "price_diff")
    val priceDiff: Int?,
    @i(name = "updated_at_text")
    val updatedAtText: String?,
)
