/*
 * Moshi binds a group summary from JSON, mapping snake_case keys onto camelCase fields; @Keep
 * guards that binding against shrinking.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class FavoritesGroupResponse(
    val name: String?,

    @Json(name = "region_id")
    val regionId: Int?,

    @Json(name = "country_id")
    val countryId: Int?,

    @Json(name = "img_url")
    val imgUrl: String?,

    @Json(name = "hotels_count")
    val hotelsCount: Int?,
)
