package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Dates stay raw strings; nothing here parses or orders them.
 */
data class PartialCancellation(
    @i(name = "end_date") val endDate: String?,
    @i(name = "start_date") val startDate: String?,
    @i(name = "penalty_amount") val penaltyAmount: Int?
)
