package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as DepartureLoadingState
import androidx.annotation.Keep

/**
 * Coordinates are typed Any?, so callers must check their runtime type before use.
 */
@Keep
data class Location(
        @DepartureLoadingState(name = "lng") val lng: Any? = null,
        @DepartureLoadingState(name = "text") val text: String,
        @DepartureLoadingState(name = "lat") val lat: Any? = null
)
