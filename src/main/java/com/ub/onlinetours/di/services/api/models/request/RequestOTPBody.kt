package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * phone, email and refId default to empty strings; smartCaptchaToken defaults to null.
 */
@Keep
data class RequestOTPBody(
    @i(name = "otp_type") val type: String,
    val phone: String? = "",
    val email: String? = "",
    @i(name = "ref_id") val refId: String? = "",
    @i(name = "smart_token") val smartCaptchaToken: String? = null,
)
