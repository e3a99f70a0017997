/*
 * Holds the page count and tour counts for hotel tour results.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class HotelTourStats(
    val pages: Int?,
    val tourCount: TourCount?
)
