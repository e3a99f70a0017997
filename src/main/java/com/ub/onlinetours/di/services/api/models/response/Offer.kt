/*
 * Describes one tour offer read from JSON with Moshi, where each @Json annotation ties a
 * snake_case key to a camelCase property and nests other response types for payment details,
 * departure city, flight variants and discount.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class Offer(
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "instantly_bookable")
    val instantlyBookable: Boolean? = null,
    @Json(name = "include_tickets")
    val includeTickets: Boolean? = null,
    @Json(name = "check_out_date")
    val checkOutDate: String? = null,
    @Json(name = "payment_details")
    val paymentDetails: TourOverviewResponse.PaymentDetails? = null,
    @Json(name = "actualization_state")
    val actualizationState: String,
    @Json(name = "russian_passport")
    val russianPassport: Boolean,
    @Json(name = "adults")
    val adults: Int? = null,
    @Json(name = "country_closed")
    val countryClosed: Boolean? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "operator_logo")
    val operatorLogo: String? = null,
    @Json(name = "cost_total")
    val costTotal: Int? = null,
    @Json(name = "extra_fields")
    val extraFields: List<String>? = null,
    @Json(name = "resort_destination")
    val resortDestination: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "cost_delta")
    val costDelta: Int? = null,
    @Json(name = "kids")
    val kids: Int? = null,
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "oil_tax")
    val oilTax: Int? = null,
    @Json(name = "room_type_name")
    val roomTypeName: String? = null,
    @Json(name = "cost")
    val cost: Int,
    @Json(name = "depart_city")
    val departCity: DepartCity? = null,
    @Json(name = "actualized_at")
    val actualizedAt: String? = null,
    @Json(name = "has_flight_specification_service")
    val hasFlightSpecificationService: Boolean? = null,
    @Json(name = "booking_closed")
    val bookingClosed: Boolean? = null,
    @Json(name = "meal_type_name")
    val mealTypeName: String? = null,
    @Json(name = "transport")
    val transport: String? = null,
    @Json(name = "operator_name")
    val operatorName: String? = null,
    @Json(name = "flight_variants")
    val flightVariants: List<FlightVariantsItem>? = null,
    @Json(name = "cost_changed")
    val costChanged: Boolean? = null,
    @Json(name = "check_in_date")
    val checkInDate: String? = null,
    val discount: DiscountResponse?,
    @Json(name = "group_id")
    val groupId: String?
)
