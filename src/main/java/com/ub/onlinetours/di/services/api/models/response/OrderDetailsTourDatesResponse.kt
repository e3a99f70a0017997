/*
 * Holds tour dates and duration text plus a nested graph object; the property dates reads the key
 * tour_dates.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsTourDatesResponse(
    @Json(name = "tour_dates")
    val dates: String?,
    @Json(name = "tour_duration")
    val tourDuration: String?,
    @Json(name = "tour_dates_graph")
    val tourDatesGraph: TourDatesGraphResponse?
)
