package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

/**
 * Both fields are nullable lists, and each entry in them may itself be null.
 */
@Keep
data class PromoCodeErrorResponse(
    @field:i(name = "order_id") val orderId : List<String?>?,
    @field:i(name = "promocode") val promoCode: List<String?>?
)
