package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * Fields match FlightMessage; all are nullable and default to null.
 */
@Keep
data class FlightAlertsItem(

	@field:i(name = "text")
	val text: String? = null,

	@field:i(name = "type")
	val type: String? = null,

	@field:i(name = "title")
	val title: String? = null,

	@field:i(name = "key")
	val key: String? = null,
)
