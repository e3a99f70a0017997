/*
 * Moshi reads only the favorite_hotels_count key here; the value may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class FavoritesGroupRemoveResponse(
    @Json(name = "favorite_hotels_count")
    val count: Int?
)
