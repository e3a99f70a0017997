/*
 * Moshi body wrapping customer contact details under a top-level customer key.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class OrderContactRequestModel(
    @Json(name = "customer") val customer: CustomerData
) {
    /**
     * All fields default to null, so callers set only the details they have.
     */
    class CustomerData(
        val email: String? = null,
        val phone: String? = null,
        @Json(name = "first_name")
        val firstName: String? = null,
        @Json(name = "last_name")
        val lastName: String? = null
    )
}
