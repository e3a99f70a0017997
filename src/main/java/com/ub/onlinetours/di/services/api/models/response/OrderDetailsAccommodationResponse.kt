/*
 * Models an order's accommodation: nights, adult and kid counts, meal and room names, and check-in
 * and check-out dates kept as raw strings. Moshi maps the snake_case keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsAccommodationResponse(
    val nights: Int?,
    val adults: Int?,
    val kids: Int?,
    @Json(name = "meal_type_name") val mealTypeName: String?,
    @Json(name = "room_type_name") val roomTypeName: String?,
    @Json(name = "check_in_date") val checkInDate: String?,
    @Json(name = "check_out_date") val checkOutDate: String?
)
