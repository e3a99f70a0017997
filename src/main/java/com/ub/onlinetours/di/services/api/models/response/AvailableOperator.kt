package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonField

import androidx.annotation.Keep

@Keep
data class AvailableOperator(
    val id: Int?,
    val name: String?,
    @JsonField(name = "logo_url") val logoUrl: String?,
)
