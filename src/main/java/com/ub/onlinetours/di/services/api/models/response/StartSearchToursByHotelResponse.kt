/*
 * Wraps a single non-null string id, which is the only field of this response.
 */
package com.ub.onlinetours.di.services.api.models.response

data class StartSearchToursByHotelResponse(
    val id: String,
)
