package com.ub.onlinetours.di.services.api.models.request

import E5.i

import androidx.annotation.Keep

/**
 * Phone, email and token default to "", not null. Code has no default and must always be passed.
 */
@Keep
data class ConfirmOTPBody(
    @field:i(name = "otp_type")
    val type: String,
    val phone: String? = "",
    val email: String? = "",
    @field:i(name = "otp_code")
    val code: String?,
    @field:i(name = "change_token")
    val token: String? = ""
)
