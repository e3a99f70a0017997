package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * lastDay stays a raw String, and no date parsing happens here.
 */
@Keep
data class SpecialTermsOfPayment(
    @i(name = "prepay_percentage")
    val percentage: Int?,
    @i(name = "prepay_amount")
    val amount: Int?,
    @i(name = "last_day_of_full_payment")
    val lastDay: String?
)
