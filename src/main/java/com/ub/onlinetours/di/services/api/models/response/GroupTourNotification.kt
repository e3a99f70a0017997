/*
 * Holds a notice with a required title and optional text.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class GroupTourNotification(
    val title: String,
    val text: String?
)
