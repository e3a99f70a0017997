package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. Only id is non-null, so callers
 * must handle every other field being null.
 */
@Keep
data class HotelDetails(
    val id: Int,
    @i(name = "sales_count") val salesCount: Int?,
    val name: String?,
    val images: List<String>?,
    @i(name = "short_location") val shortLocation: String?,
    val stars: Int?,
    val rating: Float?,
    @i(name = "reviews_count") val reviewsCount: Int?,
    @i(name = "is_recommended") val isRecommended: Boolean?,
    @i(name = "is_favorite") val isFavorite: Boolean?,
    @i(name = "is_premium") val isPremium: Boolean?,
    val coords: Coords?,
    val tags: List<Int>?,
    @i(name = "priority_info") val priorityInfo: List<PriorityInfoItem>?,
)
