/*
 * Email and password pair that SignUpBody nests as its user field.
 */
package com.ub.onlinetours.di.services.api.models.request

data class SignUpCredentials(
    val email: String,
    val password: String,
)
