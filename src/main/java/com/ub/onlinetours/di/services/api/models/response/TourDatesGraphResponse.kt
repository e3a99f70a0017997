/*
 * Moshi model of a tour's date timeline: outbound flight start, hotel check-in, night count,
 * check-out and return flight end, all nullable strings.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class TourDatesGraphResponse(
    @Json(name = "flight_to_start_date")
    val flightToStartDate: String?,
    @Json(name = "hotel_check_in_date")
    val hotelCheckInDate: String?,
    @Json(name = "hotel_nights_duration")
    val hotelNightsDuration: String?,
    @Json(name = "hotel_check_out_date")
    val hotelCheckOutDate: String?,
    @Json(name = "flight_from_end_date")
    val flightFromEndDate: String?,
)
