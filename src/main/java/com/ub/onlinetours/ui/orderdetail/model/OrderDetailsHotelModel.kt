/*
 * Describes one order's hotel; every field has a default, so a no-argument call gives blank
 * strings, no images and null stars.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class OrderDetailsHotelModel(
    val id: String = "",
    val location: OrderDetailsLocationModel = OrderDetailsLocationModel(),
    val images: List<OrdersDetailsPhotoModel> = listOf(),
    val name: String = "",
    val shortLocation: String = "",
    val stars: Int? = null,
    val checkInTime: String = "",
    val checkOutTime: String = "",
)
