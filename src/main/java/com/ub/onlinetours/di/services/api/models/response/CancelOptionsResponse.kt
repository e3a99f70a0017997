/*
 * An order's cancellation terms: free-cancellation flag and deadline plus partial policies, mapped
 * from snake_case JSON keys; every field nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class CancelOptionsResponse(
    @Json(name = "has_free_cancellation") val hasFreeCancellation: Boolean?,
    @Json(name = "free_cancellation_before") val freeCancellationBefore: String?,
    @Json(name = "partial_cancellation_policies") val partialCancellationPolicies: List<PartialCancellation>?,
)
