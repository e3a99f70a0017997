/*
 * Holds per-field promo code errors as nullable lists of nullable strings, read from the order_id
 * and promocode keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class PromoCodeErrorResponse(
    @Json(name = "order_id") val orderId : List<String?>?,
    @Json(name = "promocode") val promoCode: List<String?>?
)
