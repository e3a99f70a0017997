/*
 * Carries a notification reply with status, message, optional payload and an ErrorOTP error.
 */
package com.ub.onlinetours.di.services.api.models.response

data class NotificationResponse(
    val status: String?,
    val message: String?,
    val payload: NotificationPayload?,
    val error: ErrorOTP?
)
