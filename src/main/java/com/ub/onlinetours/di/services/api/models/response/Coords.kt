/*
 * Coordinates as nullable Floats; either value may be absent, so check both before use.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class Coords(
    val lat: Float?,
    val lon: Float?,
)
