package com.ub.onlinetours.di.services.api.models.request

/**
 * Body of POST users/pin: asks for a PIN, sent to this e-mail, to reset the password.
 */
data class ResetPasswordBody(val email: String)
