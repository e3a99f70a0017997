package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Kept so shrinking leaves the class and field names intact. tourFlight and filterValues are the
 * only non-null properties, and status the only var, so it can change after creation.
 */
@Keep
data class GroupTourItem(
    @i(name = "offer_id") val offerId: String?,
    @i(name = "price_before_actualization") val priceBeforeActualization: Int?,
    @i(name = "hotel_nights") val hotelNights: Int?,
    @i(name = "tour_nights") val tourNights: Int?,
    @i(name = "operator_name") val operatorName: String?,
    @i(name = "operator_id") val operatorId: Int?,
    @i(name = "included_services") val includedServices: List<Int>?,
    var status: String?,
    @i(name = "flights_source") val flightSource: String?,
    @i(name = "instantly_bookable") val instantlyBookable: Boolean?,
    @i(name = "tour_flight") val tourFlight: TourFlight,
    @i(name = "filters_values") val filterValues: FilterValues,
    @i(name = "special_terms_of_payment") val specialTermsOfPayment: SpecialTermsOfPayment?,
    val recommended: Boolean?,
    val cheapest: Boolean?,
    @i(name = "cheapest_direct") val cheapestDirect: Boolean?,
    @i(name = "cheapest_with_layovers") val cheapestWithLayovers: Boolean?,
    @i(name = "green_tax_included") val greenTaxIncluded: Boolean?
)
