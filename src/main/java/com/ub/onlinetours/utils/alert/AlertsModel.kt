/*
 * Alert data: key, type, title, text, plus optional buttons and replacements.
 */
package com.ub.onlinetours.utils.alert

data class AlertsModel (
    val key: String,
    val type: AlertsType,
    val title: String,
    val text: String,
    val buttons: List<AlertButton>?,
    val replacements: List<Replacement>?
)
