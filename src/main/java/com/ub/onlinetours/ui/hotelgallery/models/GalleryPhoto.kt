/*
 * A photo gallery item whose preview and large strings may be null; itemPosition goes to
 * GalleryItem, and reviewId defaults to null.
 */
package com.ub.onlinetours.ui.hotelgallery.models

data class GalleryPhoto(
    val id: String,
    val preview: String?,
    val large: String?,
    val span: Int,
    private val itemPosition: Int,
    val reviewId: Int? = null
) : GalleryItem(itemPosition)
