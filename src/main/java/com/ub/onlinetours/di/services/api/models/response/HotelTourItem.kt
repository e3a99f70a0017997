package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

@Keep
data class HotelTourItem(
    val id: String,
    val adults: Int?,
    val cost: Int?,
    @field:i(name = "depart_city") val departCity: HotelTourDepartCity?,
    val duration: Int?,
    @field:i(name = "end_date") val endDate: String?,
    @field:i(name = "hotel_id") val hotelId: Int,
    val kids: Int?,
    @field:i(name = "meal_type_name") val mealTypeName: String?,
    @field:i(name = "oil_tax") val oilTax: Int?,
    @field:i(name = "miles_discount") val milesDiscount: Int?,
    @field:i(name = "cost_total") val costTotal: Int?,
    @field:i(name = "operator_logo") val operatorLogo: String?,
    @field:i(name = "booking_closed") val bookingClosed: Boolean?,
    @field:i(name = "country_closed") val countryClosed: Boolean?,
    @field:i(name = "operator_name") val operatorName: String?,
    @field:i(name = "room_type_name") val roomTypeName: String?,
    @field:i(name = "start_date") val startDate: String?,
    val title: String?,
    val transport: String?,
    @field:i(name = "extra_fields") val extraField: List<String>?,
    @field:i(name = "extra_info") val extraInfo: ExtraInfo?,
    var graphIndex:Int? = 0,
    @field:i(name = "payment_details") val paymentDetails: TourOverviewResponse.PaymentDetails?,
    val discount: DiscountResponse?
)
