/*
 * Holds one flight alert read by Moshi from JSON.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * An absent or null key leaves that field null.
 */
@Keep
data class FlightAlertsItem(

	@Json(name = "text")
	val text: String? = null,

	@Json(name = "type")
	val type: String? = null,

	@Json(name = "title")
	val title: String? = null,

	@Json(name = "key")
	val key: String? = null,
)
