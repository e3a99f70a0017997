package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * All fields are nullable, and the cancellation deadline stays an unparsed string.
 */
data class CancelOptionsResponse(
    @i(name = "has_free_cancellation") val hasFreeCancellation: Boolean?,
    @i(name = "free_cancellation_before") val freeCancellationBefore: String?,
    @i(name = "partial_cancellation_policies") val partialCancellationPolicies: List<PartialCancellation>?,
)
