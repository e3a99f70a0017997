package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; every field is nullable, so
 * consumers must handle any missing value.
 */
@Keep
data class FavoritesDetailsResponse(
    val id: Int?,

    @JsonName(name = "img_url")
    val imageUrl: String?,
    val rating: Float?,
    val name: String?,
    val stars: Int?,
    val location: LocationHotelResponse?,
    val tags: List<TagResponse>?,

    @JsonName(name = "reviews_count")
    val reviewsCount: Int?,

    @JsonName(name = "sales_count")
    val salesCount: Int?,

    @JsonName(name = "is_recommended")
    val isRecommended: Boolean?,

    @JsonName(name = "is_premium")
    val isPremium: Boolean?,
)
