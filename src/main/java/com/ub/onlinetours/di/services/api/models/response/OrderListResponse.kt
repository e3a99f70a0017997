/*
 * Describes one order as Moshi reads it from JSON. Snake_case keys map to properties through their
 * @Json names, and the nested state, alerts, top alerts and cancel options are read into their own
 * response types. Every property except id is nullable, so a missing or null key becomes null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Some property names differ from their keys: dateString reads dates_with_year and durationString
 * reads tour_duration_text.
 */
data class OrderListResponse(
    val id: String,
    @Json(name = "request_id")
    val requestId: String?,
    @Json(name = "hotel_id")
    val hotelId: Int?,
    @Json(name = "hotel_name")
    val hotelName: String?,
    val stars: Int?,
    val location: String?,
    @Json(name = "hotel_photos")
    val hotelPhotos: List<String>?,
    val state: OrdersStateResponse?,
    val amount: Int?,
    val dates: String?,
    @Json(name = "nights_in_hotel")
    val nightsInHotel: String?,
    @Json(name = "meal_type_name")
    val mealTypeName: String?,
    @Json(name = "operator_name")
    val operatorName: String?,
    val alerts: List<OrdersAlertsResponse>?,
    @Json(name = "dates_with_year")
    val dateString: String?,
    @Json(name = "tour_duration_text")
    val durationString: String?,
    @Json(name = "available_for_review")
    val availableForReview: Boolean?,
    @Json(name = "top_alerts")
    val topAlerts: List<AlertsResponse>?,
    @Json(name = "cancel_options")
    val cancelOptions: CancelOptionsResponse?,
    @Json(name = "cancellation_available")
    val cancellationAvailable: Boolean?,
    @Json(name = "green_tax_included")
    val greenTaxIncluded: Boolean?,
)
