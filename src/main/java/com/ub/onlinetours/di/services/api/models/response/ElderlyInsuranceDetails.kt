/*
 * Mutable elderly insurance entry mapped from the key, adults and price JSON keys, each defaulting
 * to null.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class ElderlyInsuranceDetails(
    @Json(name = "key")
    var key: String? = null,
    @Json(name = "adults")
    var adults: Int? = null,
    @Json(name = "price")
    var price: Int? = null
)
