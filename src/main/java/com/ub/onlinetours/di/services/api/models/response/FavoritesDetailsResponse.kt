/*
 * Moshi binds a hotel entry from JSON into this class; every field is nullable, so absent keys
 * become null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class FavoritesDetailsResponse(
    val id: Int?,

    @Json(name = "img_url")
    val imageUrl: String?,
    val rating: Float?,
    val name: String?,
    val stars: Int?,
    val location: LocationHotelResponse?,
    val tags: List<TagResponse>?,

    @Json(name = "reviews_count")
    val reviewsCount: Int?,

    @Json(name = "sales_count")
    val salesCount: Int?,

    @Json(name = "is_recommended")
    val isRecommended: Boolean?,

    @Json(name = "is_premium")
    val isPremium: Boolean?,
)
