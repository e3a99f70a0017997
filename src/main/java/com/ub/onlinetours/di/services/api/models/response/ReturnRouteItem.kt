package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

@Keep
data class ReturnRouteItem(
    @i(name = "arrival_waypoint")
    val arrivalWaypoint: ArrivalWaypoint? = null,
    @i(name = "aircompany")
    val aircompany: Aircompany? = null,
    @i(name = "baggage")
    val baggage: Baggage? = null,
    @i(name = "flight_number")
    val flightNumber: String? = null,
    @i(name = "departure_date_formatted")
    val departureDateFormatted: String? = null,
    @i(name = "departure_date")
    val departureDate: String? = null,
    @i(name = "departure_waypoint")
    val departureWaypoint: DepartureWaypoint? = null,
    @i(name = "type")
    val type: String? = null,
    @i(name = "service_class")
    val serviceClass: String,
    @i(name = "duration")
    val duration: String? = null,
    @i(name = "arrival_date_without_tz")
    val arrivalDateWithoutTz: String? = null,
    @i(name = "departure_date_without_tz")
    val departureDateWithoutTz: String? = null,
    @i(name = "arrival_date_formatted")
    val arrivalDateFormatted: String? = null,
    @i(name = "arrival_date")
    val arrivalDate: String? = null,
)
