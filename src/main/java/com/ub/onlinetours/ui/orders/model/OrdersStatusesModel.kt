/*
 * Ties an order id to a status title and its OrderStatusStyle.
 */
package com.ub.onlinetours.ui.orders.model

import app.tracking.OrderStatusStyle

data class OrdersStatusesModel(
    val orderId: String,
    val title: String,
    val style: OrderStatusStyle
)
