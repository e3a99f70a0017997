/*
 * Customer contact details from JSON; phone reads the "phone_number" key, while other keys follow
 * their snake_case names.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

data class AutoCompleteCustomerResponseModel(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone_number") val phone: String?,
)
