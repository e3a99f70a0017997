package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

@Keep
data class OfferNotificationsResponse(
    val title: String?,
    val text: String?,
    @i(name = "logo_url") val logoUrl: String?,
    @i(name = "background_url") val backgroundUrl: String?
)
