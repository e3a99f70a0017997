/*
 * Describes how a field's input is typed, with optional alphabet, mask and placeholder.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
data class FieldType(
	val type: String,
	val alphabet: String? = null,
	val mask: Mask? = null,
	val placeholder: String? = null
)
