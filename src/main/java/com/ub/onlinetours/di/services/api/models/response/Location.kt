/*
 * A point with required text and untyped, nullable coordinates. @Keep stops code shrinking from
 * stripping it.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Location(
        @Json(name = "lng") val lng: Any? = null,
        @Json(name = "text") val text: String,
        @Json(name = "lat") val lat: Any? = null
)
