package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class ElderlyInsuranceDetails(
    @i(name = "key")
    var key: String? = null,
    @i(name = "adults")
    var adults: Int? = null,
    @i(name = "price")
    var price: Int? = null
)
