package com.ub.onlinetours.di.services.api.models.response

import json.DepartureLoadingState
import androidx.annotation.Keep

/**
 * Coordinates are typed Any?, so callers must check their runtime type before use.
 */
@Keep
data class Location(
        @field:DepartureLoadingState(name = "lng") val lng: Any? = null,
        @field:DepartureLoadingState(name = "text") val text: String,
        @field:DepartureLoadingState(name = "lat") val lat: Any? = null
)
