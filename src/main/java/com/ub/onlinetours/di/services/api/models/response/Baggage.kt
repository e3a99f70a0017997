package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Field baggage is itself a Baggage, so values can nest; every field defaults to null.
 */
@Keep
data class Baggage(

	@field:i(name = "baggage")
	val baggage: Baggage? = null,

	@field:i(name = "hand_baggage")
	val handBaggage: HandBaggage? = null,

	@field:i(name = "weight")
	val weight: Int? = null,

	@field:i(name = "availability")
	val availability: String? = null
)
