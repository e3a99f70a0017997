/*
 * Button shown in an alert: its text, optional action, style, type and link.
 */
package com.ub.onlinetours.utils.alert

import com.ub.onlinetours.utils.StyleType

data class AlertButton(
        val text: String,
        val action: AlertsAction?,
        val style: StyleType?,
        val type: ButtonType,
        val url: String?
)
