package com.ub.onlinetours.di.services.api.models.response

import serialization.JsonName

import androidx.annotation.Keep

/**
 * Keep guards against shrinking; hotelsCount reads hotels_count, not favorite_hotels_count, and
 * every field may be null.
 */
@Keep
data class FavoritesGroupResponse(
    val name: String?,

    @field:JsonName(name = "region_id")
    val regionId: Int?,

    @field:JsonName(name = "country_id")
    val countryId: Int?,

    @field:JsonName(name = "img_url")
    val imgUrl: String?,

    @field:JsonName(name = "hotels_count")
    val hotelsCount: Int?,
)
