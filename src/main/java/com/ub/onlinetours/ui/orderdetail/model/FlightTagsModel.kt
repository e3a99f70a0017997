/*
 * Pairs a tag's display text with an order-status style and a key.
 */
package com.ub.onlinetours.ui.orderdetail.model

import app.tracking.OrderStatusStyle

data class FlightTagsModel(
    val text: String,
    val style: OrderStatusStyle,
    val key: String
)
