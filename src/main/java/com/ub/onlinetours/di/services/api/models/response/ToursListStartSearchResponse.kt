/*
 * Response body for starting a tours-list search, holding only a nullable id.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class ToursListStartSearchResponse(
    val id: String?
)
