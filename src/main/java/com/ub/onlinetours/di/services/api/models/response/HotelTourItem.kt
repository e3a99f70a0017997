package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

import androidx.annotation.Keep

@Keep
data class HotelTourItem(
    val id: String,
    val adults: Int?,
    val cost: Int?,
    @i(name = "depart_city") val departCity: HotelTourDepartCity?,
    val duration: Int?,
    @i(name = "end_date") val endDate: String?,
    @i(name = "hotel_id") val hotelId: Int,
    val kids: Int?,
    @i(name = "meal_type_name") val mealTypeName: String?,
    @i(name = "oil_tax") val oilTax: Int?,
    @i(name = "miles_discount") val milesDiscount: Int?,
    @i(name = "cost_total") val costTotal: Int?,
    @i(name = "operator_logo") val operatorLogo: String?,
    @i(name = "booking_closed") val bookingClosed: Boolean?,
    @i(name = "country_closed") val countryClosed: Boolean?,
    @i(name = "operator_name") val operatorName: String?,
    @i(name = "room_type_name") val roomTypeName: String?,
    @i(name = "start_date") val startDate: String?,
    val title: String?,
    val transport: String?,
    @i(name = "extra_fields") val extraField: List<String>?,
    @i(name = "extra_info") val extraInfo: ExtraInfo?,
    var graphIndex:Int? = 0,
    @i(name = "payment_details") val paymentDetails: TourOverviewResponse.PaymentDetails?,
    val discount: DiscountResponse?
)
