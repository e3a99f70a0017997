/*
 * Flight message with cost, title and text; none may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class FlightSpecifiedMessage(
    val cost: String,
    val text: String,
    val title: String
)
