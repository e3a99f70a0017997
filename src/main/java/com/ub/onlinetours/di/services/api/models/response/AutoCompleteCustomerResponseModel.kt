package com.ub.onlinetours.di.services.api.models.response

import json.JsonField

/**
 * The phone property reads the "phone_number" key, not "phone".
 */
data class AutoCompleteCustomerResponseModel(
    @field:JsonField(name = "first_name") val firstName: String?,
    @field:JsonField(name = "last_name") val lastName: String?,
    @field:JsonField(name = "email") val email: String?,
    @field:JsonField(name = "phone_number") val phone: String?,
)
