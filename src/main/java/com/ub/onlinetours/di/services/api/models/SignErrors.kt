/*
 * Holds the email and password error message lists; either one may be null.
 */
package com.ub.onlinetours.di.services.api.models

data class SignErrors(
    val email: List<String>?,
    val password: List<String>?
)
