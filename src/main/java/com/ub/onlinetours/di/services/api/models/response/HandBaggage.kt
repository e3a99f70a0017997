package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as DepartureLoadingState

/**
 * Both fields default to null, so either may be omitted.
 */
@Keep
data class HandBaggage(
	@DepartureLoadingState(name = "weight")
	val weight: Int? = null,
	@DepartureLoadingState(name = "availability")
	val availability: String? = null
)
