package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Dates stay raw strings; nothing here parses or orders them.
 */
data class PartialCancellation(
    @field:i(name = "end_date") val endDate: String?,
    @field:i(name = "start_date") val startDate: String?,
    @field:i(name = "penalty_amount") val penaltyAmount: Int?
)
