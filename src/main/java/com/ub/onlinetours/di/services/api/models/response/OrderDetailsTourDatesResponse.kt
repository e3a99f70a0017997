package com.ub.onlinetours.di.services.api.models.response

import json.SerializedName

/**
 * The dates property reads the tour_dates key, not a key named dates.
 */
data class OrderDetailsTourDatesResponse(
    @field:SerializedName(name = "tour_dates")
    val dates: String?,
    @field:SerializedName(name = "tour_duration")
    val tourDuration: String?,
    @field:SerializedName(name = "tour_dates_graph")
    val tourDatesGraph: TourDatesGraphResponse?
)
