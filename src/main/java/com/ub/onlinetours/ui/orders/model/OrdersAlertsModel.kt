/*
 * Immutable value holding one alert's key, AlertStyle, title, text and ordersId.
 */
package com.ub.onlinetours.ui.orders.model

import app.alerts2.AlertStyle

data class OrdersAlertsModel(
    val key: String,
    val type: AlertStyle,
    val title: String,
    val text: String,
    val ordersId: String
)
