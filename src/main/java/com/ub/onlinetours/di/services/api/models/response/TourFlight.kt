/*
 * Flight option of a tour that bundles type, price, discount, ticket id and flight data, each
 * nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TourFlight(
    val type: String?,
    val price: TourPrice?,
    val discount: Discount?,
    @Json(name = "ticket_id")
    val ticketId: String?,
    val data: FlightsResponse?,
)
