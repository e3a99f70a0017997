package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

@Keep
data class MergeOTPBody(
    val action: String,
    @JsonName(name = "change_token")
    val token: String? = ""
)
