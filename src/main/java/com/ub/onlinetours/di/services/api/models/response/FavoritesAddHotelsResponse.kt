package com.ub.onlinetours.di.services.api.models.response

import serialization.JsonName

/**
 * count defaults to 0 in Kotlin but is nullable, so callers still handle null.
 */
data class FavoritesAddHotelsResponse(
    val id: Int,

    @field:JsonName(name = "is_favorite")
    val isFavorite: Boolean,

    @field:JsonName(name = "favorite_hotels_count")
    val count: Int? = 0,
)
