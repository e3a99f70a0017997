/*
 * Summarizes a hotel with a nullable name, star count, location and image URL. Moshi maps the
 * snake_case JSON keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class SubscribeToPriceHotel(
    val name: String?,
    val stars: Int?,
    @Json(name = "location_name")
    val locationName: String?,
    @Json(name = "img_url")
    val imgUrl: String?
)
