package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Every property is nullable, so callers must handle null for each one, stars included.
 */
data class OrderDetailsHotelResponse(
    val id: String?,
    val location: OrderDetailsLocationResponse?,
    val images: List<String>?,
    val name: String?,
    @field:i(name = "short_location")
    val shortLocation: String?,
    val stars: Int?,
    @field:i(name = "check_in_time")
    val checkInTime: String?,
    @field:i(name = "check_out_time")
    val checkOutTime: String?,
)
