package com.ub.onlinetours.di.services.api.models.request

import E5.i

/**
 * Like UpdatePasswordBody without currentPassword; toString likewise prints no password values.
 */
class UpdateSoftPasswordBody(
    val password: String,
    @field:i(name = "password_confirmation")
    val confirmPassword: String
)
