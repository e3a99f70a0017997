/*
 * Describes one order status by title, description and style, all nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrdersStatusesResponse(
    val title: String?,
    val description: String?,
    val style: String?
)
