/*
 * Moshi reads the JSON "errors" object into this field, which stays null when the key is absent.
 */
package com.ub.onlinetours.di.services.api.models

import com.squareup.moshi.Json

data class PasswordErrorResponse(
    @Json(name = "errors")
    val errors:PasswordErrors? = null
)
