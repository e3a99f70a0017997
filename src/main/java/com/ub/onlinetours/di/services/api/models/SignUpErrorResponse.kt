/*
 * Wraps SignErrors under "errors"; unlike PasswordErrorResponse, this field is declared non-null.
 */
package com.ub.onlinetours.di.services.api.models

data class SignUpErrorResponse(
    val errors: SignErrors
)
