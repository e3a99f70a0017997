package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * A button of the premium banner (HotelPremiumData): a click opens targetUrl.
 */
data class PremiumButtonModel(
    val title: String?,
    val icon: String?,
    @Json(name = "target_url") val targetUrl: String,
)
