/*
 * Moshi maps this JSON reply; the favorite-hotel total falls back to 0 when the adapter applies
 * Kotlin defaults.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class FavoritesAddHotelsResponse(
    val id: Int,

    @Json(name = "is_favorite")
    val isFavorite: Boolean,

    @Json(name = "favorite_hotels_count")
    val count: Int? = 0,
)
