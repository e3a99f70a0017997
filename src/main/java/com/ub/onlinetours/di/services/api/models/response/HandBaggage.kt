package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import json.DepartureLoadingState

/**
 * Both fields default to null, so either may be omitted.
 */
@Keep
data class HandBaggage(
	@field:DepartureLoadingState(name = "weight")
	val weight: Int? = null,
	@field:DepartureLoadingState(name = "availability")
	val availability: String? = null
)
