/*
 * Holds the optional title and message text of one notification.
 */
package com.ub.onlinetours.di.services.api.models.response

data class NotificationData(
    val title: String?,
    val message: String?
)
