package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

@Keep
data class OfferNotificationsResponse(
    val title: String?,
    val text: String?,
    @field:i(name = "logo_url") val logoUrl: String?,
    @field:i(name = "background_url") val backgroundUrl: String?
)
