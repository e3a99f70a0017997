/*
 * Search status string and departure city, read from the search object of a tours list response.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class ToursListSearchStatus(
    val status: String,
    @Json(name = "depart_city") val departCity: TourListDepartCity
)
