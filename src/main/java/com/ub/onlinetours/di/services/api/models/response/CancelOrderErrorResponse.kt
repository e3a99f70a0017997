/*
 * Wraps the optional error object returned when order cancellation fails.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CancelOrderErrorResponse(
    val error: CancelOrderErrorDataResponse?,
)
