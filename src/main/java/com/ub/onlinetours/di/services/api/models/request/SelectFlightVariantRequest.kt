/*
 * Request body naming the chosen flight variant under the flight_variant key.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

data class SelectFlightVariantRequest(
    @Json(name = "flight_variant")
    val flightVariantId: String
)
