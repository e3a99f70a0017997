/*
 * Moshi-mapped baggage data with nullable fields defaulting to null; it nests another Baggage
 * under the baggage key, plus hand baggage.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Baggage(

	@Json(name = "baggage")
	val baggage: Baggage? = null,

	@Json(name = "hand_baggage")
	val handBaggage: HandBaggage? = null,

	@Json(name = "weight")
	val weight: Int? = null,

	@Json(name = "availability")
	val availability: String? = null
)
