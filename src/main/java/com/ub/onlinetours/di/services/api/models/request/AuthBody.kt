/*
 * Holds login credentials as two required, non-null strings: email and password.
 */
package com.ub.onlinetours.di.services.api.models.request

data class AuthBody constructor(
	val email: String,
	val password: String
)
