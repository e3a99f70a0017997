/*
 * Holds the hotel part of an order's details as parsed from JSON, with its place nested as an
 * OrderDetailsLocationResponse.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Fields marked with Json read snake_case keys into camelCase properties.
 */
data class OrderDetailsHotelResponse(
    val id: String?,
    val location: OrderDetailsLocationResponse?,
    val images: List<String>?,
    val name: String?,
    @Json(name = "short_location")
    val shortLocation: String?,
    val stars: Int?,
    @Json(name = "check_in_time")
    val checkInTime: String?,
    @Json(name = "check_out_time")
    val checkOutTime: String?,
)
