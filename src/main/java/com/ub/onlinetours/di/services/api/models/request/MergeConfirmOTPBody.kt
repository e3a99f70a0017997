package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

import androidx.annotation.Keep

@Keep
data class MergeConfirmOTPBody(
    @field:JsonName(name = "otp_code")
    val code: String?,
    @field:JsonName(name = "merge_token")
    val mergeToken: String? = ""
)
