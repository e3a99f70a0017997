/*
 * Nullable title and text carried as a successful cancellation's payload.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CancelOrderSuccess(
    val title: String?,
    val text: String?,
)
