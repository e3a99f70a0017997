/*
 * Holds one partial cancellation's date strings and penalty amount, each nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class PartialCancellation(
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "penalty_amount") val penaltyAmount: Int?
)
