package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Kept so shrinking leaves the class and field names intact. tourFlight and filterValues are the
 * only non-null properties, and status the only var, so it can change after creation.
 */
@Keep
data class GroupTourItem(
    @field:i(name = "offer_id") val offerId: String?,
    @field:i(name = "price_before_actualization") val priceBeforeActualization: Int?,
    @field:i(name = "hotel_nights") val hotelNights: Int?,
    @field:i(name = "tour_nights") val tourNights: Int?,
    @field:i(name = "operator_name") val operatorName: String?,
    @field:i(name = "operator_id") val operatorId: Int?,
    @field:i(name = "included_services") val includedServices: List<Int>?,
    var status: String?,
    @field:i(name = "flights_source") val flightSource: String?,
    @field:i(name = "instantly_bookable") val instantlyBookable: Boolean?,
    @field:i(name = "tour_flight") val tourFlight: TourFlight,
    @field:i(name = "filters_values") val filterValues: FilterValues,
    @field:i(name = "special_terms_of_payment") val specialTermsOfPayment: SpecialTermsOfPayment?,
    val recommended: Boolean?,
    val cheapest: Boolean?,
    @field:i(name = "cheapest_direct") val cheapestDirect: Boolean?,
    @field:i(name = "cheapest_with_layovers") val cheapestWithLayovers: Boolean?,
    @field:i(name = "green_tax_included") val greenTaxIncluded: Boolean?
)
