/*
 * Pairs two text fields with a list of per-order status entries.
 */
package com.ub.onlinetours.ui.orders.model

data class OrdersStateModel(
    val message: String,
    val notice: String,
    val statuses: List<OrdersStatusesModel>
)
