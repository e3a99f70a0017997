package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as JsonField

/**
 * The phone property reads the "phone_number" key, not "phone".
 */
data class AutoCompleteCustomerResponseModel(
    @JsonField(name = "first_name") val firstName: String?,
    @JsonField(name = "last_name") val lastName: String?,
    @JsonField(name = "email") val email: String?,
    @JsonField(name = "phone_number") val phone: String?,
)
