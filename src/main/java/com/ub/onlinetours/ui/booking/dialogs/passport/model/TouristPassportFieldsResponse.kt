/*
 * Top-level response: status and message text around the fields payload.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
class TouristPassportFieldsResponse(
	val status: String,
	val message: String,
	val payload: Payload
)
