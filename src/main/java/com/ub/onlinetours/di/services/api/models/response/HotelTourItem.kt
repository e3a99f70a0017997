/*
 * Models one hotel tour offer read from a JSON response with Moshi. The @Json annotations map
 * snake_case keys such as "cost_total" to camelCase properties, and unannotated properties use
 * their own names as keys. Nearly every field is nullable, so an absent key can be held as null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class HotelTourItem(
    val id: String,
    val adults: Int?,
    val cost: Int?,
    @Json(name = "depart_city") val departCity: HotelTourDepartCity?,
    val duration: Int?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "hotel_id") val hotelId: Int,
    val kids: Int?,
    @Json(name = "meal_type_name") val mealTypeName: String?,
    @Json(name = "oil_tax") val oilTax: Int?,
    @Json(name = "miles_discount") val milesDiscount: Int?,
    @Json(name = "cost_total") val costTotal: Int?,
    @Json(name = "operator_logo") val operatorLogo: String?,
    @Json(name = "booking_closed") val bookingClosed: Boolean?,
    @Json(name = "country_closed") val countryClosed: Boolean?,
    @Json(name = "operator_name") val operatorName: String?,
    @Json(name = "room_type_name") val roomTypeName: String?,
    @Json(name = "start_date") val startDate: String?,
    val title: String?,
    val transport: String?,
    @Json(name = "extra_fields") val extraField: List<String>?,
    @Json(name = "extra_info") val extraInfo: ExtraInfo?,
    var graphIndex:Int? = 0,
    @Json(name = "payment_details") val paymentDetails: TourOverviewResponse.PaymentDetails?,
    val discount: DiscountResponse?
)
