/*
 * Pairs preview text with an icon URL read from the icon_url JSON key.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class PreviewModel(
    val text: String?,
    @Json(name = "icon_url") val icon: String?
)
