package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

/**
 * Carries only favorite_hotels_count; it is nullable, so callers need a fallback value.
 */
data class FavoritesGroupRemoveResponse(
    @JsonName(name = "favorite_hotels_count")
    val count: Int?
)
