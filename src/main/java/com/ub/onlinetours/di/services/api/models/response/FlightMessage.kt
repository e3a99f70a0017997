package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

@Keep
data class FlightMessage(

	@field:i(name = "text")
	val text: String? = null,

	@field:i(name = "type")
	val type: String? = null,

	@field:i(name = "title")
	val title: String? = null,

	@field:i(name = "key")
	val key: String? = null,
)
