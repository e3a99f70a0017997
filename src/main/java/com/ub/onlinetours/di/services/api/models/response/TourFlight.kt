package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Only ticketId has a name annotation; every field may be null.
 */
@Keep
data class TourFlight(
    val type: String?,
    val price: TourPrice?,
    val discount: Discount?,
    @field:i(name = "ticket_id")
    val ticketId: String?,
    val data: FlightsResponse?,
)
