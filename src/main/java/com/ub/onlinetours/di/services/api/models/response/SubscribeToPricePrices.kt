package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * priceDiff has no sign rule here, and updatedAtText stays a String, never parsed.
 */
data class SubscribeToPricePrices(
    @field:i(name = "current_price")
    val currentPrice: Int?,
    @field:i(name = "price_diff")
    val priceDiff: Int?,
    @field:i(name = "updated_at_text")
    val updatedAtText: String?,
)
