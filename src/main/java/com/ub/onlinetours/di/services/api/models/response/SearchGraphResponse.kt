/*
 * Moshi-parsed pair of graph item lists, read from the include_tickets and exclude_tickets keys.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchGraphResponse(
    @Json(name = "include_tickets")
    val includeTickets: List<GraphItem>,
    @Json(name = "exclude_tickets")
    val excludeTickets: List<GraphItem>
)
