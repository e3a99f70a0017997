package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Field baggage is itself a Baggage, so values can nest; every field defaults to null.
 */
@Keep
data class Baggage(

	@i(name = "baggage")
	val baggage: Baggage? = null,

	@i(name = "hand_baggage")
	val handBaggage: HandBaggage? = null,

	@i(name = "weight")
	val weight: Int? = null,

	@i(name = "availability")
	val availability: String? = null
)
