/*
 * Filter choices parsed by Moshi; times and airports both use DepartureTimes.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * operator, aircompanies and bool_values are non-nullable, so Moshi fails when any is missing. The
 * three lists may be null.
 */
@Keep
data class FilterValues(
    val operator: String,
    val aircompanies: List<String>,

    @Json(name = "bool_values")
    val boolValues: Map<String, Boolean>,

    @Json(name = "baggage_weights")
    val baggageWeights: List<Int>?,

    val times: List<DepartureTimes>?,
    val airports: List<DepartureTimes>?,
)
