package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * kids and kidsAges may be null. Data-class equality compares kidsAges by array reference, so
 * identical ages can compare unequal.
 */
data class ToursSearchBody(
    @i(name = "source_id")
    val sourceId: Int,
    @i(name = "start_from")
    val startFrom: String,
    @i(name = "start_to")
    val startTo: String,
    @i(name = "duration_from")
    val durationFrom: Int,
    @i(name = "duration_to")
    val durationTo: Int,
    val adults: Int,
    val kids: Int?,
    @i(name = "kids_ages")
    val kidsAges: Array<Int?>?,
    @i(name = "ticket_strategy")
    val ticketStrategy: String
)
