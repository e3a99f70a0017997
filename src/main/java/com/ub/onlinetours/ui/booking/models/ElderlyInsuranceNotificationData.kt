/*
 * Carries an optional title, subtitle and message for a notification. @Keep stops code shrinkers
 * from removing or renaming the class.
 */
package com.ub.onlinetours.ui.booking.models

import androidx.annotation.Keep

@Keep
data class ElderlyInsuranceNotificationData(
    val title: String?,
    val subtitle: String?,
    val message: String?
)
