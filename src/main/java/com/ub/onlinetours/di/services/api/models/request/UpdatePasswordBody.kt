package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * Plain class, so the default toString prints none of the three passwords.
 */
class UpdatePasswordBody(
    @field:i(name = "current_password")
    val currentPassword: String,
    val password: String,
    @field:i(name = "password_confirmation")
    val confirmPassword: String
)
