package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * Both fields are nullable lists, and each entry in them may itself be null.
 */
@Keep
data class PromoCodeErrorResponse(
    @i(name = "order_id") val orderId : List<String?>?,
    @i(name = "promocode") val promoCode: List<String?>?
)
