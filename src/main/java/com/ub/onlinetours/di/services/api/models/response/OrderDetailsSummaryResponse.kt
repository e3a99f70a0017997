/*
 * Holds order summary strings; Moshi's @Json maps three snake_case keys onto camelCase properties.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class OrderDetailsSummaryResponse(
    val deposit: String?,
    @Json(name = "check_in_and_out")
    val checkInAndOut: String?,
    @Json(name = "meal_type_name")
    val mealTypeName: String?,
    val tourists: String?
)
