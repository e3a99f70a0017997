package com.ub.onlinetours.di.services.api.models.request

import json.JsonName

import androidx.annotation.Keep

@Keep
data class RebuildOrderGroupTourRequest(
    @field:JsonName(name = "order_id")
    val orderId: String?,
    @field:JsonName(name = "offer_id")
    val offerId: String?,
    @field:JsonName(name = "ticket_id")
    val ticketId: String?
)
