package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

@Keep
data class ToursListItemOffer(
    val id: String?,
    @i(name = "room_type") val roomType: RoomType?,
    @i(name = "meal_type") val mealType: MealType,
    val transport: String?,
    val duration: Int?,
    @i(name = "start_date") val startDate: String?,
    @i(name = "end_date") val endDate: String?,
    val price: TourPrice?,
    val adults: Int?,
    val kids: Int?,
    @i(name = "operator_name") val operatorName: String?,
    @i(name = "operator_names") val operatorNames: List<String>?,
    @i(name = "rutourism_cashback") val ruTourismCashback: Boolean?,
    @i(name = "fast_confirmation") val fastConfirmation: Boolean?,
    val labels:List<LabelModel>,
    @i(name = "offer_ids") val offersIds: String,
    @i(name = "special_terms_of_payment") val specialTermsOfPayment: SpecialTermsOfPayment?,
    val discount: Discount?,
    @i(name = "aeroflot_flights") val isAeroflot: Boolean,
    @i(name = "cancel_options") val cancelOptions: CancelOptionsResponse?,
    @i(name = "green_tax_included") val greenTaxIncluded: Boolean?
)
