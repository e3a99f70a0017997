/*
 * Describes one hotel as Moshi reads it from JSON, with each @Json name mapping a snake_case key
 * onto a property. Only images, stars, name and location have no default and are non-nullable;
 * every other field defaults to null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * rating is typed Any?, so it takes whatever JSON value arrives; Moshi reads a JSON number into it
 * as a Double.
 */
@Keep
data class Hotel(
    @Json(name = "images") val images: List<String>,
    @Json(name = "is_favorite") val isFavorite: Boolean? = null,
    @Json(name = "rating") val rating: Any? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "review_count") val reviewCount: Int? = null,
    @Json(name = "stars") val stars: Int,
    @Json(name = "tags") val tags: List<TagsItem>? = null,
    @Json(name = "share_link") val shareLink: String? = null,
    @Json(name = "features") val features: Features? = null,
    @Json(name = "is_recommended") val isRecommended: Boolean? = null,
    @Json(name = "name") val name: String,
    @Json(name = "location") val location: Location,
    @Json(name = "id") val id: Int? = null
)
