/*
 * Flight type label with text and style; either may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class FlightTypeResponse(
    val text: String?,
    val style: String?,
)
