/*
 * Price breakdown for a cheapest offer; @Json maps the snake_case JSON keys onto camelCase
 * properties, and every amount may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class CheapestOfferPrice(
    val total: Int?,
    @Json(name = "with_discount")
    val withDiscount: Int?,
    @Json(name = "available_discount")
    val availableDiscount: Int?
)
