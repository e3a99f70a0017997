package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * kids and kidsAges may be null. Data-class equality compares kidsAges by array reference, so
 * identical ages can compare unequal.
 */
data class ToursSearchBody(
    @field:i(name = "source_id")
    val sourceId: Int,
    @field:i(name = "start_from")
    val startFrom: String,
    @field:i(name = "start_to")
    val startTo: String,
    @field:i(name = "duration_from")
    val durationFrom: Int,
    @field:i(name = "duration_to")
    val durationTo: Int,
    val adults: Int,
    val kids: Int?,
    @field:i(name = "kids_ages")
    val kidsAges: Array<Int?>?,
    @field:i(name = "ticket_strategy")
    val ticketStrategy: String
)
