/*
 * Moshi body for OTP confirmation; phone, email and token default to empty strings, while code is
 * nullable without default.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class ConfirmOTPBody(
    @Json(name = "otp_type")
    val type: String,
    val phone: String? = "",
    val email: String? = "",
    @Json(name = "otp_code")
    val code: String?,
    @Json(name = "change_token")
    val token: String? = ""
)
