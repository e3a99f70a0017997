/*
 * Holds a location's text and float coordinates, all defaulting to empty or zero.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class OrderDetailsLocationModel(
    val text: String = "",
    val lat: Float = 0f,
    val lng: Float = 0f
)
