package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

/**
 * lastDay stays a raw String, and no date parsing happens here.
 */
@Keep
data class SpecialTermsOfPayment(
    @field:i(name = "prepay_percentage")
    val percentage: Int?,
    @field:i(name = "prepay_amount")
    val amount: Int?,
    @field:i(name = "last_day_of_full_payment")
    val lastDay: String?
)
