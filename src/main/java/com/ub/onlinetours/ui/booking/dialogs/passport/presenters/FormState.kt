/*
 * Snapshot of a form: alerts, ordered enum fields, per-field values and errors.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters

data class FormState<T : Enum<T>>(
    val alerts: List<String>,
    val fields: List<T>,
    val values: Map<T, String?>,
    val errors: Map<T, String?>
)
