package com.ub.onlinetours.di.services.api.models.request

import com.squareup.moshi.Json as i

/**
 * Plain class, so the default toString prints none of the three passwords.
 */
class UpdatePasswordBody(
    @i(name = "current_password")
    val currentPassword: String,
    val password: String,
    @i(name = "password_confirmation")
    val confirmPassword: String
)
