package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

@Keep
data class ReturnRouteItem(
    @field:i(name = "arrival_waypoint")
    val arrivalWaypoint: ArrivalWaypoint? = null,
    @field:i(name = "aircompany")
    val aircompany: Aircompany? = null,
    @field:i(name = "baggage")
    val baggage: Baggage? = null,
    @field:i(name = "flight_number")
    val flightNumber: String? = null,
    @field:i(name = "departure_date_formatted")
    val departureDateFormatted: String? = null,
    @field:i(name = "departure_date")
    val departureDate: String? = null,
    @field:i(name = "departure_waypoint")
    val departureWaypoint: DepartureWaypoint? = null,
    @field:i(name = "type")
    val type: String? = null,
    @field:i(name = "service_class")
    val serviceClass: String,
    @field:i(name = "duration")
    val duration: String? = null,
    @field:i(name = "arrival_date_without_tz")
    val arrivalDateWithoutTz: String? = null,
    @field:i(name = "departure_date_without_tz")
    val departureDateWithoutTz: String? = null,
    @field:i(name = "arrival_date_formatted")
    val arrivalDateFormatted: String? = null,
    @field:i(name = "arrival_date")
    val arrivalDate: String? = null,
)
