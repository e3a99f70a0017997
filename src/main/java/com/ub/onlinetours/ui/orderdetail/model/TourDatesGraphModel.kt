/*
 * Five preformatted strings for the outbound flight, hotel stay and return flight, listed in
 * travel order.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class TourDatesGraphModel(
    val flightToStartDate: String,
    val hotelCheckInDate: String,
    val hotelNightsDuration: String,
    val hotelCheckOutDate: String,
    val flightFromEndDate: String
)
