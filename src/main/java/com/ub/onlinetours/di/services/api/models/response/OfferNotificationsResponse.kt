/*
 * Describes an offer notification's title, text, and logo and background image URLs, which Moshi
 * reads from snake_case JSON keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class OfferNotificationsResponse(
    val title: String?,
    val text: String?,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "background_url") val backgroundUrl: String?
)
