package com.ub.onlinetours.di.services.api.models.response

import serialization.JsonName

/**
 * Carries only favorite_hotels_count; it is nullable, so callers need a fallback value.
 */
data class FavoritesGroupRemoveResponse(
    @field:JsonName(name = "favorite_hotels_count")
    val count: Int?
)
