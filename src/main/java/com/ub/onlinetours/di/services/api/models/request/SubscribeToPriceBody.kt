/*
 * Price-subscription request body; every field is nullable, and @Json maps camelCase properties to
 * snake_case JSON keys.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Moshi leaves null values out of the JSON unless serializeNulls is enabled, so unset fields are
 * dropped.
 */
@Keep
data class SubscribeToPriceBody(
    val email: String?,
    val phone: String?,
    @Json(name = "depart_city_id")
    val departCityId: Int?,
    @Json(name = "hotel_id")
    val hotelId: Int?,
    @Json(name = "start_from")
    val startFrom: String?,
    @Json(name = "start_to")
    val startTo: String?,
    @Json(name = "duration_from")
    val durationFrom: Int?,
    @Json(name = "duration_to")
    val durationTo: Int?,
    val adults: Int?,
    @Json(name = "kids_ages")
    val kidsAges: List<Int>?,
    @Json(name = "ticket_strategy")
    val ticketStrategy: String?
)
