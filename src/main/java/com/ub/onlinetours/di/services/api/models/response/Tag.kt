/*
 * Moshi-mapped tag with a required name and key and an optional icon URL.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Tag(
        @Json(name = "icon_url") val iconUrl: String?,
        val name: String,
        val key: String
)
