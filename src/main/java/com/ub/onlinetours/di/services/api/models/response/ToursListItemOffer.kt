/*
 * Holds one offer from a tours list response as Moshi reads it, with @Json mapping snake_case keys
 * to the properties. Most fields are nullable, so absent keys leave them null; mealType, labels,
 * offersIds and isAeroflot are declared non-null, and offersIds is a single String despite the
 * plural key.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ToursListItemOffer(
    val id: String?,
    @Json(name = "room_type") val roomType: RoomType?,
    @Json(name = "meal_type") val mealType: MealType,
    val transport: String?,
    val duration: Int?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "end_date") val endDate: String?,
    val price: TourPrice?,
    val adults: Int?,
    val kids: Int?,
    @Json(name = "operator_name") val operatorName: String?,
    @Json(name = "operator_names") val operatorNames: List<String>?,
    @Json(name = "rutourism_cashback") val ruTourismCashback: Boolean?,
    @Json(name = "fast_confirmation") val fastConfirmation: Boolean?,
    val labels:List<LabelModel>,
    @Json(name = "offer_ids") val offersIds: String,
    @Json(name = "special_terms_of_payment") val specialTermsOfPayment: SpecialTermsOfPayment?,
    val discount: Discount?,
    @Json(name = "aeroflot_flights") val isAeroflot: Boolean,
    @Json(name = "cancel_options") val cancelOptions: CancelOptionsResponse?,
    @Json(name = "green_tax_included") val greenTaxIncluded: Boolean?
)
