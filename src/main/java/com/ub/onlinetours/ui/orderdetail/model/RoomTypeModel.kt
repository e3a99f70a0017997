/*
 * Groups a room type's name with its feature list and its photo models.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class RoomTypeModel(
    val name: String,
    val features: List<String>,
    val images: List<OrdersDetailsPhotoModel>
)
