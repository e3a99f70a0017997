/*
 * Pairs the form's field list with its accompanying alerts.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import androidx.annotation.Keep

@Keep
data class Payload(
	val fields: List<Field>,
	val alerts: List<Alert>
)
