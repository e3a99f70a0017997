/*
 * Pairs an image string with a float transparency value for one photo.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class OrdersDetailsPhotoModel(
    val images: String,
    val archiveTransparent: Float
)
