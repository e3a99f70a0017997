package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonFieldName

import androidx.annotation.Keep

/**
 * Only status and departCity must be passed; tooSmall and includeTickets default to null.
 */
@Keep
data class SearchStatusModel(
    @JsonFieldName(name = "status")
    val status: String,
    @JsonFieldName(name = "depart_city")
    val departCity: SearchDepartModel?,
    @JsonFieldName(name = "too_small")
    val tooSmall: Boolean? = null,
    @JsonFieldName(name = "include_tickets")
    val includeTickets: Boolean? = null
)
