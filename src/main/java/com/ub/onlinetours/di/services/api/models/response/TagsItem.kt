/*
 * Moshi model of a tag whose three fields all default to null, so each may be absent from the
 * JSON.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class TagsItem(

	@Json(name = "icon_url")
	val iconUrl: String? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "key")
	val key: String? = null
)
