/*
 * Holds one hotel's details as parsed from a JSON response by Moshi; the @Json names map
 * snake_case keys onto the Kotlin properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * Only id is non-nullable; every other field may come back null or absent.
 */
@Keep
data class HotelDetails(
    val id: Int,
    @Json(name = "sales_count") val salesCount: Int?,
    val name: String?,
    val images: List<String>?,
    @Json(name = "short_location") val shortLocation: String?,
    val stars: Int?,
    val rating: Float?,
    @Json(name = "reviews_count") val reviewsCount: Int?,
    @Json(name = "is_recommended") val isRecommended: Boolean?,
    @Json(name = "is_favorite") val isFavorite: Boolean?,
    @Json(name = "is_premium") val isPremium: Boolean?,
    val coords: Coords?,
    val tags: List<Int>?,
    @Json(name = "priority_info") val priorityInfo: List<PriorityInfoItem>?,
)
