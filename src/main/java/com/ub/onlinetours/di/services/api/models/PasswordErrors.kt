/*
 * Holds per-field password error messages; each list is null when its key is absent.
 */
package com.ub.onlinetours.di.services.api.models

import com.squareup.moshi.Json

data class PasswordErrors(
    @Json(name = "password_confirmation")
    val passwordConfirmation:List<String>? = null,
    @Json(name = "current_password")
    val currentConfirmation: List<String>? = null
)
