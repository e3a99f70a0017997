/*
 * Pairs a status title with its OrderStatusStyle.
 */
package com.ub.onlinetours.ui.orderdetail.model

import app.tracking.OrderStatusStyle

data class OrderDetailsStatusesModel (
    val title: String,
    val style: OrderStatusStyle
)
