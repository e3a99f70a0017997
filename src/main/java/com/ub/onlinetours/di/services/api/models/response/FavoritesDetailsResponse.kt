package com.ub.onlinetours.di.services.api.models.response

import serialization.JsonName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; every field is nullable, so
 * consumers must handle any missing value.
 */
@Keep
data class FavoritesDetailsResponse(
    val id: Int?,

    @field:JsonName(name = "img_url")
    val imageUrl: String?,
    val rating: Float?,
    val name: String?,
    val stars: Int?,
    val location: LocationHotelResponse?,
    val tags: List<TagResponse>?,

    @field:JsonName(name = "reviews_count")
    val reviewsCount: Int?,

    @field:JsonName(name = "sales_count")
    val salesCount: Int?,

    @field:JsonName(name = "is_recommended")
    val isRecommended: Boolean?,

    @field:JsonName(name = "is_premium")
    val isPremium: Boolean?,
)
