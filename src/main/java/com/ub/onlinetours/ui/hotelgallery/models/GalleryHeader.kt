/*
 * A header gallery item with a title and key; itemPosition is passed to the GalleryItem
 * constructor.
 */
package com.ub.onlinetours.ui.hotelgallery.models

data class GalleryHeader(
    val title: String,
    val key: String,
    private val itemPosition: Int
) : GalleryItem(itemPosition)
