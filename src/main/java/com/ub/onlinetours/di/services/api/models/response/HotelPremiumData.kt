/*
 * Moshi-parsed hotel premium block: a link, an image, an optional title, image size and text, plus
 * buttons.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Only targetUrl, image and buttons are non-null.
 */
data class HotelPremiumData(
    @Json(name = "target_url") val targetUrl: String,
    val image: String,
    val title: String?,
    @Json(name = "image_width") val imageWidth: Int?,
    @Json(name = "image_height") val imageHeight: Int?,
    val text: String?,
    val buttons: List<PremiumButtonModel>
)
