package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as SerializedName

/**
 * The dates property reads the tour_dates key, not a key named dates.
 */
data class OrderDetailsTourDatesResponse(
    @SerializedName(name = "tour_dates")
    val dates: String?,
    @SerializedName(name = "tour_duration")
    val tourDuration: String?,
    @SerializedName(name = "tour_dates_graph")
    val tourDatesGraph: TourDatesGraphResponse?
)
