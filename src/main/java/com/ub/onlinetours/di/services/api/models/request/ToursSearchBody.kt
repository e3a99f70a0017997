/*
 * Tour search parameters: start date strings, a duration range, adult and child counts with child
 * ages, a source id and a ticket strategy. Moshi sends each under the snake_case key given in its
 * annotation.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class ToursSearchBody(
    @Json(name = "source_id")
    val sourceId: Int,
    @Json(name = "start_from")
    val startFrom: String,
    @Json(name = "start_to")
    val startTo: String,
    @Json(name = "duration_from")
    val durationFrom: Int,
    @Json(name = "duration_to")
    val durationTo: Int,
    val adults: Int,
    val kids: Int?,
    @Json(name = "kids_ages")
    val kidsAges: Array<Int?>?,
    @Json(name = "ticket_strategy")
    val ticketStrategy: String
)
