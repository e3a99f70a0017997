package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class FlightsDetailsResponse(
    @field:i(name = "travel_time") val travelTime: String?,
    @field:i(name = "travel_time_range") val travelTimeRange: String?,
    val code: String?,
    @field:i(name = "flight_type") val flightType: FlightTypeResponse?,
    @field:i(name = "service_class") val serviceClass: FlightTypeResponse?,
    @field:i(name = "airline_name") val airlineName: String?,
    @field:i(name = "departure_date") val departureDate: String?,
    @field:i(name = "departure_date_range") val departureDateRange: String?,
    @field:i(name = "departure_time") val departureTime: String?,
    @field:i(name = "departure_time_range") val departureTimeRange: String?,
    @field:i(name = "departure_airport_name") val departureAirportName: String?,
    @field:i(name = "departure_city_name") val departureCityName: String?,
    @field:i(name = "departure_country_name") val departureCountryName: String?,
    @field:i(name = "departure_airport_iata") val departureAirportIata: String?,
    @field:i(name = "arrival_date") val arrivalDate: String?,
    @field:i(name = "arrival_date_range") val arrivalDateRange: String?,
    @field:i(name = "arrival_time") val arrivalTime: String?,
    @field:i(name = "arrival_time_range") val arrivalTimeRange: String?,
    @field:i(name = "arrival_airport_name") val arrivalAirportName: String?,
    @field:i(name = "arrival_city_name") val arrivalCityName: String?,
    @field:i(name = "arrival_country_name") val arrivalCountryName: String?,
    @field:i(name = "arrival_airport_iata") val arrivalAirportIata: String?,
    @field:i(name = "arrival_date_is_another_day") val arrivalDateIsAnotherDay: Boolean?,
    val transfer: TransferResponse?,
    @field:i(name = "airline_iata") val airlineIata: String?,
    @field:i(name = "airline_iatas") val airlineIatas: List<String>?
)
