package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Every value, including the night count, stays an unparsed string and may be null.
 */
data class TourDatesGraphResponse(
    @field:i(name = "flight_to_start_date")
    val flightToStartDate: String?,
    @field:i(name = "hotel_check_in_date")
    val hotelCheckInDate: String?,
    @field:i(name = "hotel_nights_duration")
    val hotelNightsDuration: String?,
    @field:i(name = "hotel_check_out_date")
    val hotelCheckOutDate: String?,
    @field:i(name = "flight_from_end_date")
    val flightFromEndDate: String?,
)
