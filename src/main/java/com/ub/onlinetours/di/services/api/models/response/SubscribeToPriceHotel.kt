package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * stars is a nullable Int, and no range is enforced here.
 */
data class SubscribeToPriceHotel(
    val name: String?,
    val stars: Int?,
    @i(name = "location_name")
    val locationName: String?,
    @i(name = "img_url")
    val imgUrl: String?
)
