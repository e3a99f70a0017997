/*
 * Holds one flight leg as Moshi parses it from JSON: airline, service class, departure and arrival
 * points, times, and an optional transfer. Dates and times stay raw strings, each paired with a
 * matching range string, so any formatting happens wherever this object is read. Every property is
 * nullable, so a key missing from the response becomes null rather than failing the parse.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FlightsDetailsResponse(
    @Json(name = "travel_time") val travelTime: String?,
    @Json(name = "travel_time_range") val travelTimeRange: String?,
    val code: String?,
    @Json(name = "flight_type") val flightType: FlightTypeResponse?,
    @Json(name = "service_class") val serviceClass: FlightTypeResponse?,
    @Json(name = "airline_name") val airlineName: String?,
    @Json(name = "departure_date") val departureDate: String?,
    @Json(name = "departure_date_range") val departureDateRange: String?,
    @Json(name = "departure_time") val departureTime: String?,
    @Json(name = "departure_time_range") val departureTimeRange: String?,
    @Json(name = "departure_airport_name") val departureAirportName: String?,
    @Json(name = "departure_city_name") val departureCityName: String?,
    @Json(name = "departure_country_name") val departureCountryName: String?,
    @Json(name = "departure_airport_iata") val departureAirportIata: String?,
    @Json(name = "arrival_date") val arrivalDate: String?,
    @Json(name = "arrival_date_range") val arrivalDateRange: String?,
    @Json(name = "arrival_time") val arrivalTime: String?,
    @Json(name = "arrival_time_range") val arrivalTimeRange: String?,
    @Json(name = "arrival_airport_name") val arrivalAirportName: String?,
    @Json(name = "arrival_city_name") val arrivalCityName: String?,
    @Json(name = "arrival_country_name") val arrivalCountryName: String?,
    @Json(name = "arrival_airport_iata") val arrivalAirportIata: String?,
    @Json(name = "arrival_date_is_another_day") val arrivalDateIsAnotherDay: Boolean?,
    val transfer: TransferResponse?,
    @Json(name = "airline_iata") val airlineIata: String?,
    @Json(name = "airline_iatas") val airlineIatas: List<String>?
)
