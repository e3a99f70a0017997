/*
 * Moshi request body for a one-time code request, with phone, email and ref_id defaulting to empty
 * strings.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * smart_token alone defaults to null rather than an empty string.
 */
@Keep
data class RequestOTPBody(
    @Json(name = "otp_type") val type: String,
    val phone: String? = "",
    val email: String? = "",
    @Json(name = "ref_id") val refId: String? = "",
    @Json(name = "smart_token") val smartCaptchaToken: String? = null,
)
