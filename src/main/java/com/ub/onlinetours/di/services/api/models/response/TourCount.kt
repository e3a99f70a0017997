/*
 * Holds an optional total tour count, which is null when absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class TourCount(
    val total: Int?
)
