/*
 * Holds a title and nested lists of text items. Both are nullable and default to null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Variants(

	@Json(name="texts")
	val texts: List<List<TextsItemItem?>?>? = null,

	@Json(name="title")
	val title: String? = null
)
