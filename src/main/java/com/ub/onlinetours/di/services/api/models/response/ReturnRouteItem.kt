/*
 * Describes one leg of a return route as decoded from JSON by Moshi. Each @Json annotation maps a
 * snake_case key onto a camelCase property.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class ReturnRouteItem(
    @Json(name = "arrival_waypoint")
    val arrivalWaypoint: ArrivalWaypoint? = null,
    @Json(name = "aircompany")
    val aircompany: Aircompany? = null,
    @Json(name = "baggage")
    val baggage: Baggage? = null,
    @Json(name = "flight_number")
    val flightNumber: String? = null,
    @Json(name = "departure_date_formatted")
    val departureDateFormatted: String? = null,
    @Json(name = "departure_date")
    val departureDate: String? = null,
    @Json(name = "departure_waypoint")
    val departureWaypoint: DepartureWaypoint? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "service_class")
    val serviceClass: String,
    @Json(name = "duration")
    val duration: String? = null,
    @Json(name = "arrival_date_without_tz")
    val arrivalDateWithoutTz: String? = null,
    @Json(name = "departure_date_without_tz")
    val departureDateWithoutTz: String? = null,
    @Json(name = "arrival_date_formatted")
    val arrivalDateFormatted: String? = null,
    @Json(name = "arrival_date")
    val arrivalDate: String? = null,
)
