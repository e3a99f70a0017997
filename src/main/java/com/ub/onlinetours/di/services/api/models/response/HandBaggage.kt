/*
 * Hand baggage weight and availability; each defaults to null when absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class HandBaggage(
	@Json(name = "weight")
	val weight: Int? = null,
	@Json(name = "availability")
	val availability: String? = null
)
