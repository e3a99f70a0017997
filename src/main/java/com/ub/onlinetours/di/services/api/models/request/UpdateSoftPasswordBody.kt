/*
 * Holds a new password and its confirmation, without the current password that UpdatePasswordBody
 * carries.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class UpdateSoftPasswordBody(
    val password: String,
    @Json(name = "password_confirmation")
    val confirmPassword: String
)
