/*
 * Travellers response whose only field is a nullable TravellersError.
 */
package com.ub.onlinetours.di.services.api.models.response

data class TravellersResponse(
	val error: TravellersError?
)
