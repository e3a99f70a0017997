/*
 * Holds separate per-platform input mask strings; either may be null.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
data class Mask(
	val ios: String?,
	val android: String?
)
