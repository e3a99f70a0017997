/*
 * Nullable color, title and icon URL, the URL read from JSON key title_icon_url.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ExtraInfo(
    val color: String?,
    val title: String?,
    @Json(name = "title_icon_url")
    val titleIconUrl: String?
)
