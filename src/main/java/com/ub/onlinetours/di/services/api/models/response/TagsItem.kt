package com.ub.onlinetours.di.services.api.models.response

import E5.i
import androidx.annotation.Keep

/**
 * All fields default to null, so any may be left unset.
 */
@Keep
data class TagsItem(

	@field:i(name = "icon_url")
	val iconUrl: String? = null,

	@field:i(name = "name")
	val name: String? = null,

	@field:i(name = "key")
	val key: String? = null
)
