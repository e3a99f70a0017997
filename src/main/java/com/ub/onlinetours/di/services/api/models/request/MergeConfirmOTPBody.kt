/*
 * Moshi body pairing an OTP code with a merge token, both nullable; @Keep protects it from code
 * shrinking.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class MergeConfirmOTPBody(
    @Json(name = "otp_code")
    val code: String?,
    @Json(name = "merge_token")
    val mergeToken: String? = ""
)
