package com.ub.onlinetours.di.services.api.models.response

import json.JsonName

import androidx.annotation.Keep

@Keep
data class Offer(
    @field:JsonName(name = "end_date")
    val endDate: String? = null,
    @field:JsonName(name = "instantly_bookable")
    val instantlyBookable: Boolean? = null,
    @field:JsonName(name = "include_tickets")
    val includeTickets: Boolean? = null,
    @field:JsonName(name = "check_out_date")
    val checkOutDate: String? = null,
    @field:JsonName(name = "payment_details")
    val paymentDetails: TourOverviewResponse.PaymentDetails? = null,
    @field:JsonName(name = "actualization_state")
    val actualizationState: String,
    @field:JsonName(name = "russian_passport")
    val russianPassport: Boolean,
    @field:JsonName(name = "adults")
    val adults: Int? = null,
    @field:JsonName(name = "country_closed")
    val countryClosed: Boolean? = null,
    @field:JsonName(name = "title")
    val title: String? = null,
    @field:JsonName(name = "duration")
    val duration: Int? = null,
    @field:JsonName(name = "operator_logo")
    val operatorLogo: String? = null,
    @field:JsonName(name = "cost_total")
    val costTotal: Int? = null,
    @field:JsonName(name = "extra_fields")
    val extraFields: List<String>? = null,
    @field:JsonName(name = "resort_destination")
    val resortDestination: String? = null,
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "cost_delta")
    val costDelta: Int? = null,
    @field:JsonName(name = "kids")
    val kids: Int? = null,
    @field:JsonName(name = "start_date")
    val startDate: String,
    @field:JsonName(name = "oil_tax")
    val oilTax: Int? = null,
    @field:JsonName(name = "room_type_name")
    val roomTypeName: String? = null,
    @field:JsonName(name = "cost")
    val cost: Int,
    @field:JsonName(name = "depart_city")
    val departCity: DepartCity? = null,
    @field:JsonName(name = "actualized_at")
    val actualizedAt: String? = null,
    @field:JsonName(name = "has_flight_specification_service")
    val hasFlightSpecificationService: Boolean? = null,
    @field:JsonName(name = "booking_closed")
    val bookingClosed: Boolean? = null,
    @field:JsonName(name = "meal_type_name")
    val mealTypeName: String? = null,
    @field:JsonName(name = "transport")
    val transport: String? = null,
    @field:JsonName(name = "operator_name")
    val operatorName: String? = null,
    @field:JsonName(name = "flight_variants")
    val flightVariants: List<FlightVariantsItem>? = null,
    @field:JsonName(name = "cost_changed")
    val costChanged: Boolean? = null,
    @field:JsonName(name = "check_in_date")
    val checkInDate: String? = null,
    val discount: DiscountResponse?,
    @field:JsonName(name = "group_id")
    val groupId: String?
)
