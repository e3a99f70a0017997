package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * stars is a nullable Int, and no range is enforced here.
 */
data class SubscribeToPriceHotel(
    val name: String?,
    val stars: Int?,
    @field:i(name = "location_name")
    val locationName: String?,
    @field:i(name = "img_url")
    val imgUrl: String?
)
