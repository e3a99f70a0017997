/*
 * Models the whole group-tour search reply: offer items, two hint lists, an optional notification,
 * and the services, operators and filters available.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Only operators and filters are declared non-null; every other field is nullable.
 */
@Keep
data class GroupTourResponse(
    val items: List<GroupTourItem>?,
    @Json(name = "flight_types_hints") val flightHints: List<HintItem>?,
    @Json(name = "general_hints") val hints: List<HintItem>?,
    val notification: GroupTourNotification?,
    @Json(name = "available_services") val availableServices: List<AvailableServices>?,
    val operators: List<AvailableOperator>,
    val filters: List<AvailableFilter>
)
