package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Every field is nullable, so any criterion may be left out; the from/to pairs bound start dates
 * and durations.
 */
@Keep
data class SubscribeToPriceBody(
    val email: String?,
    val phone: String?,
    @i(name = "depart_city_id")
    val departCityId: Int?,
    @i(name = "hotel_id")
    val hotelId: Int?,
    @i(name = "start_from")
    val startFrom: String?,
    @i(name = "start_to")
    val startTo: String?,
    @i(name = "duration_from")
    val durationFrom: Int?,
    @i(name = "duration_to")
    val durationTo: Int?,
    val adults: Int?,
    @i(name = "kids_ages")
    val kidsAges: List<Int>?,
    @i(name = "ticket_strategy")
    val ticketStrategy: String?
)
