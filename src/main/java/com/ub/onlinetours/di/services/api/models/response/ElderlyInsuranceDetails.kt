package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class ElderlyInsuranceDetails(
    @field:i(name = "key")
    var key: String? = null,
    @field:i(name = "adults")
    var adults: Int? = null,
    @field:i(name = "price")
    var price: Int? = null
)
