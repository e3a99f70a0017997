package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Every value, including the night count, stays an unparsed string and may be null.
 */
data class TourDatesGraphResponse(
    @i(name = "flight_to_start_date")
    val flightToStartDate: String?,
    @i(name = "hotel_check_in_date")
    val hotelCheckInDate: String?,
    @i(name = "hotel_nights_duration")
    val hotelNightsDuration: String?,
    @i(name = "hotel_check_out_date")
    val hotelCheckOutDate: String?,
    @i(name = "flight_from_end_date")
    val flightFromEndDate: String?,
)
