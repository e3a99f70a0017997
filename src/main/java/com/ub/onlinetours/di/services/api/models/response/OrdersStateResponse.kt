/*
 * Holds an optional message, notice and list of order statuses.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrdersStateResponse(
    val message: String?,
    val notice: String?,
    val statuses: List<OrdersStatusesResponse>?
)
