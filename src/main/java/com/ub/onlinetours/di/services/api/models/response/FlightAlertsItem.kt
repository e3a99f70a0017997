package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * Fields match FlightMessage; all are nullable and default to null.
 */
@Keep
data class FlightAlertsItem(

	@i(name = "text")
	val text: String? = null,

	@i(name = "type")
	val type: String? = null,

	@i(name = "title")
	val title: String? = null,

	@i(name = "key")
	val key: String? = null,
)
