package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

@Keep
data class Offer(
    @JsonName(name = "end_date")
    val endDate: String? = null,
    @JsonName(name = "instantly_bookable")
    val instantlyBookable: Boolean? = null,
    @JsonName(name = "include_tickets")
    val includeTickets: Boolean? = null,
    @JsonName(name = "check_out_date")
    val checkOutDate: String? = null,
    @JsonName(name = "payment_details")
    val paymentDetails: TourOverviewResponse.PaymentDetails? = null,
    @JsonName(name = "actualization_state")
    val actualizationState: String,
    @JsonName(name = "russian_passport")
    val russianPassport: Boolean,
    @JsonName(name = "adults")
    val adults: Int? = null,
    @JsonName(name = "country_closed")
    val countryClosed: Boolean? = null,
    @JsonName(name = "title")
    val title: String? = null,
    @JsonName(name = "duration")
    val duration: Int? = null,
    @JsonName(name = "operator_logo")
    val operatorLogo: String? = null,
    @JsonName(name = "cost_total")
    val costTotal: Int? = null,
    @JsonName(name = "extra_fields")
    val extraFields: List<String>? = null,
    @JsonName(name = "resort_destination")
    val resortDestination: String? = null,
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "cost_delta")
    val costDelta: Int? = null,
    @JsonName(name = "kids")
    val kids: Int? = null,
    @JsonName(name = "start_date")
    val startDate: String,
    @JsonName(name = "oil_tax")
    val oilTax: Int? = null,
    @JsonName(name = "room_type_name")
    val roomTypeName: String? = null,
    @JsonName(name = "cost")
    val cost: Int,
    @JsonName(name = "depart_city")
    val departCity: DepartCity? = null,
    @JsonName(name = "actualized_at")
    val actualizedAt: String? = null,
    @JsonName(name = "has_flight_specification_service")
    val hasFlightSpecificationService: Boolean? = null,
    @JsonName(name = "booking_closed")
    val bookingClosed: Boolean? = null,
    @JsonName(name = "meal_type_name")
    val mealTypeName: String? = null,
    @JsonName(name = "transport")
    val transport: String? = null,
    @JsonName(name = "operator_name")
    val operatorName: String? = null,
    @JsonName(name = "flight_variants")
    val flightVariants: List<FlightVariantsItem>? = null,
    @JsonName(name = "cost_changed")
    val costChanged: Boolean? = null,
    @JsonName(name = "check_in_date")
    val checkInDate: String? = null,
    val discount: DiscountResponse?,
    @JsonName(name = "group_id")
    val groupId: String?
)
