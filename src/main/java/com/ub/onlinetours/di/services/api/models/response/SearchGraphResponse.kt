package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonFieldName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields; both ticket lists are non-null.
 */
@Keep
data class SearchGraphResponse(
    @JsonFieldName(name = "include_tickets")
    val includeTickets: List<GraphItem>,
    @JsonFieldName(name = "exclude_tickets")
    val excludeTickets: List<GraphItem>
)
