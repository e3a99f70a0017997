/*
 * Immutable value pairing an orderId with a hotelPhotos string and transparent float.
 */
package com.ub.onlinetours.ui.orders.model

data class OrdersHotelPhotoModel(
    val orderId: String, val hotelPhotos: String, val transparent: Float
)
