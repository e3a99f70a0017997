package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import androidx.annotation.Keep

/**
 * All fields default to null, so any may be left unset.
 */
@Keep
data class TagsItem(

	@i(name = "icon_url")
	val iconUrl: String? = null,

	@i(name = "name")
	val name: String? = null,

	@i(name = "key")
	val key: String? = null
)
