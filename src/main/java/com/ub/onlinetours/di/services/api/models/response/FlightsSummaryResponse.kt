package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class FlightsSummaryResponse(
    @i(name = "travel_time")
    val travelTime: String?,
    @i(name = "travel_time_range")
    val travelTimeRange: String?,
    @i(name = "arrival_airport_iata")
    val arrivalAirport: String?,
    @i(name = "departure_time")
    val departureTime: String?,
    @i(name = "departure_time_range")
    val departureTimeRange: String?,
    @i(name = "departure_date")
    val departureDate: String?,
    @i(name = "departure_date_range")
    val departureDateRange: String?,
    @i(name = "departure_airport_iata")
    val departureAirport: String?,
    @i(name = "departure_country_name")
    val departureCountryName: String?,
    @i(name = "departure_city_name")
    val departureCityName: String?,
    @i(name = "arrival_date")
    val arrivalDate: String?,
    @i(name = "arrival_date_range")
    val arrivalDateRange: String?,
    @i(name = "arrival_time")
    val arrivalTime: String?,
    @i(name = "arrival_time_range")
    val arrivalTimeRange: String?,
    @i(name = "arrival_date_is_another_day")
    val arrivalDateIsAnotherDay: Boolean?,
    @i(name = "arrival_country_name")
    val arrivalCountryName: String?,
    @i(name = "arrival_city_name")
    val arrivalCityName: String?,
    @i(name = "flights_transfers")
    val flightsTransfers: String?,
    @i(name = "transfers_descrption")
    val transfersDescription: String?,
    val baggage: FlightsBaggageResponse?,
    val tags: List<FlightTagsResponse>?,
    @i(name = "direct_flights")
    val directFlights: Boolean?
)
