/*
 * Describes one tour offer in a group-tour reply, which Moshi builds from JSON whose snake_case
 * keys the @Json names map onto camelCase properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class GroupTourItem(
    @Json(name = "offer_id") val offerId: String?,
    @Json(name = "price_before_actualization") val priceBeforeActualization: Int?,
    @Json(name = "hotel_nights") val hotelNights: Int?,
    @Json(name = "tour_nights") val tourNights: Int?,
    @Json(name = "operator_name") val operatorName: String?,
    @Json(name = "operator_id") val operatorId: Int?,
    @Json(name = "included_services") val includedServices: List<Int>?,
    var status: String?,
    @Json(name = "flights_source") val flightSource: String?,
    @Json(name = "instantly_bookable") val instantlyBookable: Boolean?,
    @Json(name = "tour_flight") val tourFlight: TourFlight,
    @Json(name = "filters_values") val filterValues: FilterValues,
    @Json(name = "special_terms_of_payment") val specialTermsOfPayment: SpecialTermsOfPayment?,
    val recommended: Boolean?,
    val cheapest: Boolean?,
    @Json(name = "cheapest_direct") val cheapestDirect: Boolean?,
    @Json(name = "cheapest_with_layovers") val cheapestWithLayovers: Boolean?,
    @Json(name = "green_tax_included") val greenTaxIncluded: Boolean?
)
