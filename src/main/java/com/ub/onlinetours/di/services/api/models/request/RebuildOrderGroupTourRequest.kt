package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as JsonName

import androidx.annotation.Keep

@Keep
data class RebuildOrderGroupTourRequest(
    @JsonName(name = "order_id")
    val orderId: String?,
    @JsonName(name = "offer_id")
    val offerId: String?,
    @JsonName(name = "ticket_id")
    val ticketId: String?
)
