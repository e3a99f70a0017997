/*
 * Moshi body identifying an order, offer and ticket by nullable ids under snake_case keys, with
 * @Keep protecting it from code shrinking.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class RebuildOrderGroupTourRequest(
    @Json(name = "order_id")
    val orderId: String?,
    @Json(name = "offer_id")
    val offerId: String?,
    @Json(name = "ticket_id")
    val ticketId: String?
)
