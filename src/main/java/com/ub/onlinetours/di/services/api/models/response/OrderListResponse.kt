package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Only id is non-nullable. Every other property may be null, so callers need their own fallback
 * when hotel, price, dates, alerts or cancellation data are absent.
 */
data class OrderListResponse(
    val id: String,
    @i(name = "request_id")
    val requestId: String?,
    @i(name = "hotel_id")
    val hotelId: Int?,
    @i(name = "hotel_name")
    val hotelName: String?,
    val stars: Int?,
    val location: String?,
    @i(name = "hotel_photos")
    val hotelPhotos: List<String>?,
    val state: OrdersStateResponse?,
    val amount: Int?,
    val dates: String?,
    @i(name = "nights_in_hotel")
    val nightsInHotel: String?,
    @i(name = "meal_type_name")
    val mealTypeName: String?,
    @i(name = "operator_name")
    val operatorName: String?,
    val alerts: List<OrdersAlertsResponse>?,
    @i(name = "dates_with_year")
    val dateString: String?,
    @i(name = "tour_duration_text")
    val durationString: String?,
    @i(name = "available_for_review")
    val availableForReview: Boolean?,
    @i(name = "top_alerts")
    val topAlerts: List<AlertsResponse>?,
    @i(name = "cancel_options")
    val cancelOptions: CancelOptionsResponse?,
    @i(name = "cancellation_available")
    val cancellationAvailable: Boolean?,
    @i(name = "green_tax_included")
    val greenTaxIncluded: Boolean?,
)
