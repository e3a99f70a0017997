package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonKey

/**
 * A button of the premium banner (HotelPremiumData): a click opens targetUrl.
 */
data class PremiumButtonModel(
    val title: String?,
    val icon: String?,
    @JsonKey(name = "target_url") val targetUrl: String,
)
