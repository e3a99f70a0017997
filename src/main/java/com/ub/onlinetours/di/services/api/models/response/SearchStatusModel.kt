/*
 * Search status with a required status string; too_small and include_tickets default to null when
 * their keys are missing.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class SearchStatusModel(
    @Json(name = "status")
    val status: String,
    @Json(name = "depart_city")
    val departCity: SearchDepartModel?,
    @Json(name = "too_small")
    val tooSmall: Boolean? = null,
    @Json(name = "include_tickets")
    val includeTickets: Boolean? = null
)
