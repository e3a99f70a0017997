package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

/**
 * count defaults to 0 in Kotlin but is nullable, so callers still handle null.
 */
data class FavoritesAddHotelsResponse(
    val id: Int,

    @JsonName(name = "is_favorite")
    val isFavorite: Boolean,

    @JsonName(name = "favorite_hotels_count")
    val count: Int? = 0,
)
