/*
 * Error part of TravellersResponse: a status string and a nullable Failure.
 */
package com.ub.onlinetours.di.services.api.models.response

data class TravellersError(
	val status: String?,
	val failure: Failure?
)
