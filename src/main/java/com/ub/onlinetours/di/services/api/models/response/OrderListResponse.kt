package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Only id is non-nullable. Every other property may be null, so callers need their own fallback
 * when hotel, price, dates, alerts or cancellation data are absent.
 */
data class OrderListResponse(
    val id: String,
    @field:i(name = "request_id")
    val requestId: String?,
    @field:i(name = "hotel_id")
    val hotelId: Int?,
    @field:i(name = "hotel_name")
    val hotelName: String?,
    val stars: Int?,
    val location: String?,
    @field:i(name = "hotel_photos")
    val hotelPhotos: List<String>?,
    val state: OrdersStateResponse?,
    val amount: Int?,
    val dates: String?,
    @field:i(name = "nights_in_hotel")
    val nightsInHotel: String?,
    @field:i(name = "meal_type_name")
    val mealTypeName: String?,
    @field:i(name = "operator_name")
    val operatorName: String?,
    val alerts: List<OrdersAlertsResponse>?,
    @field:i(name = "dates_with_year")
    val dateString: String?,
    @field:i(name = "tour_duration_text")
    val durationString: String?,
    @field:i(name = "available_for_review")
    val availableForReview: Boolean?,
    @field:i(name = "top_alerts")
    val topAlerts: List<AlertsResponse>?,
    @field:i(name = "cancel_options")
    val cancelOptions: CancelOptionsResponse?,
    @field:i(name = "cancellation_available")
    val cancellationAvailable: Boolean?,
    @field:i(name = "green_tax_included")
    val greenTaxIncluded: Boolean?,
)
