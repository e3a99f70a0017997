/*
 * Flight tag text, style and key; any may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class FlightTagsResponse(
    val text: String?,
    val style: String?,
    val key: String?,
)
