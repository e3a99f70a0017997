/*
 * Holds nullable integer price figures and a text for when the price was updated. Moshi maps the
 * snake_case JSON keys onto these properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class SubscribeToPricePrices(
    @Json(name = "current_price")
    val currentPrice: Int?,
    @Json(name = "price_diff")
    val priceDiff: Int?,
    @Json(name = "updated_at_text")
    val updatedAtText: String?,
)
