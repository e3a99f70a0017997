package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class AlertsItem(
    @field:Json(name = "text")
    val text: String? = null,
    @field:Json(name = "type")
    val type: String? = null,
    @field:Json(name = "title")
    val title: String? = null,
    @field:Json(name = "key")
    val key: String? = null,
)
