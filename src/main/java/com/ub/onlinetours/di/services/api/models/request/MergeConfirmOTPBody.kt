package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

@Keep
data class MergeConfirmOTPBody(
    @JsonName(name = "otp_code")
    val code: String?,
    @JsonName(name = "merge_token")
    val mergeToken: String? = ""
)
