/*
 * Top-level envelope with status, message, payload and error, all nullable, so any may be absent.
 */
package com.ub.onlinetours.di.services.api.models.response

data class SubscribeToPriceResponse(
    val status: String?,
    val message: String?,
    val payload: SubscribeToPricePayload?,
    val error: ErrorOTP?,
)
