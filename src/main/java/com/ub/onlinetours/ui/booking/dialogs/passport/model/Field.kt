/*
 * Moshi-mapped passport form field: its input type, display text, choice variants, current value
 * and error, shown as a screen element.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class Field(
		@Json(name = "field_type")
		val fieldType: FieldType,
		val tag: String = "",
		val title: String? = "",
		val caption: String? = "",
		val required: Boolean? = false,
		val visible: Boolean? = false,
		val variants: List<Variant>? = null,
		val error: String? = null,
		val value: String? = null,
		@Json(name = "rebuild_form")
		val rebuildForm: Boolean? = null
): PassportFieldsScreenElement
{
	// Built from tag only, so fields sharing a tag share a key.
	override val stableKey: String
		get() = "field:$tag"
}
