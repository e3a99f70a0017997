package com.ub.onlinetours.di.services.api.models.response

import json.JsonField

import androidx.annotation.Keep

@Keep
data class AvailableOperator(
    val id: Int?,
    val name: String?,
    @field:JsonField(name = "logo_url") val logoUrl: String?,
)
