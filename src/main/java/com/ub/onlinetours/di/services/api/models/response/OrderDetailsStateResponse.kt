/*
 * Holds an order's state message, notice and status list; every field is nullable.
 */
package com.ub.onlinetours.di.services.api.models.response

data class OrderDetailsStateResponse(
    val message: String?,
    val notice: String?,
    val statuses: List<OrderDetailsStatusesResponse>?,
)
