/*
 * Error details for a failed order cancellation; every field is nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CancelOrderErrorDataResponse(
    val status: String?,
    val code: String?,
    val title: String?,
    val detail: String?,
)
