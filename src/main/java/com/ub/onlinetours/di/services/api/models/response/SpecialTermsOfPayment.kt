/*
 * Prepayment terms whose JSON keys map to shorter names; lastDay is kept as a raw string.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SpecialTermsOfPayment(
    @Json(name = "prepay_percentage")
    val percentage: Int?,
    @Json(name = "prepay_amount")
    val amount: Int?,
    @Json(name = "last_day_of_full_payment")
    val lastDay: String?
)
