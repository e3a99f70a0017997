package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Counts are nullable rather than defaulting to zero, and dates stay unparsed strings.
 */
data class OrderDetailsAccommodationResponse(
    val nights: Int?,
    val adults: Int?,
    val kids: Int?,
    @i(name = "meal_type_name") val mealTypeName: String?,
    @i(name = "room_type_name") val roomTypeName: String?,
    @i(name = "check_in_date") val checkInDate: String?,
    @i(name = "check_out_date") val checkOutDate: String?
)
