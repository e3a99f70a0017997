/*
 * Password change body with the current password, the new password and its confirmation, which is
 * sent as password_confirmation.
 */
package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json

class UpdatePasswordBody(
    @Json(name = "current_password")
    val currentPassword: String,
    val password: String,
    @Json(name = "password_confirmation")
    val confirmPassword: String
)
