package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

/**
 * Keep guards against shrinking; hotelsCount reads hotels_count, not favorite_hotels_count, and
 * every field may be null.
 */
@Keep
data class FavoritesGroupResponse(
    val name: String?,

    @JsonName(name = "region_id")
    val regionId: Int?,

    @JsonName(name = "country_id")
    val countryId: Int?,

    @JsonName(name = "img_url")
    val imgUrl: String?,

    @JsonName(name = "hotels_count")
    val hotelsCount: Int?,
)
