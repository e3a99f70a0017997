/*
 * Carries one flight summary: departure and arrival dates, times, airports, countries and cities
 * as strings, each time and date paired with a range string, plus travel time, transfers, baggage
 * and tags.
 */
package com.ub.onlinetours.ui.orderdetail.model

/**
 * Only baggageAnalytics and directFlights are nullable; every other field must be supplied.
 */
data class FlightsSummaryModel(
    val travelTime: String,
    val travelTimeRange: String,
    val arrivalAirport: String,
    val departureTime: String,
    val departureTimeRange: String,
    val departureDate: String,
    val departureDateRange: String,
    val departureAirport: String,
    val departureCountryName:String,
    val departureCityName:String,
    val arrivalDate: String,
    val arrivalDateRange: String,
    val arrivalTime: String,
    val arrivalTimeRange: String,
    val arrivalCountryName:String,
    val arrivalCityName:String,
    val arrivalDateIsAnotherDay: Boolean,
    val flightsTransfers: String,
    val transfersDescription: String,
    val baggage: FlightsBaggageModel,
    val baggageAnalytics: Int?,
    val tags: List<FlightTagsModel>,
    val directFlights: Boolean?
)
