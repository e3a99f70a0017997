package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

import androidx.annotation.Keep

@Keep
data class MergeOTPBody(
    val action: String,
    @field:JsonName(name = "change_token")
    val token: String? = ""
)
