/*
 * Plain holder of a nullable baggage weight and availability string.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class BaggageResponse(
	val weight: Int?,
	val availability: String?
)
