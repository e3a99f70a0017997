/*
 * Holds one alert attached to an order, and any of its fields may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrdersAlertsResponse(
    val key: String?,
    val type: String?,
    val title: String?,
    val text: String?
)
