package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Only images, stars, name and location lack defaults; other fields default to null. rating is
 * Any?, so readers must check its runtime type.
 */
@Keep
data class Hotel(
    @i(name = "images") val images: List<String>,
    @i(name = "is_favorite") val isFavorite: Boolean? = null,
    @i(name = "rating") val rating: Any? = null,
    @i(name = "description") val description: String? = null,
    @i(name = "review_count") val reviewCount: Int? = null,
    @i(name = "stars") val stars: Int,
    @i(name = "tags") val tags: List<TagsItem>? = null,
    @i(name = "share_link") val shareLink: String? = null,
    @i(name = "features") val features: Features? = null,
    @i(name = "is_recommended") val isRecommended: Boolean? = null,
    @i(name = "name") val name: String,
    @i(name = "location") val location: Location,
    @i(name = "id") val id: Int? = null
)
