/*
 * Successful cancellation reply whose status, message and payload are all non-null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class CancelOrderResponse(
    val status: String,
    val message: String,
    val payload: CancelOrderSuccess,
)
