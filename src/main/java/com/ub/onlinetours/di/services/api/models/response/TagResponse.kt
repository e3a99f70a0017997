/*
 * Same JSON shape as Tag, but every field is nullable, so a missing name or key parses as null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TagResponse (

        @Json(name = "icon_url") val iconUrl: String?,
        val name: String?,
        val key: String?
)
