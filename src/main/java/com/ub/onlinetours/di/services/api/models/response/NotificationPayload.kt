/*
 * Wraps an optional NotificationData as the payload of a notification response.
 */
package com.ub.onlinetours.di.services.api.models.response

data class NotificationPayload(
    val notification: NotificationData?
)
