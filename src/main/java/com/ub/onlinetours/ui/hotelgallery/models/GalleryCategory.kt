/*
 * Holds a gallery category's title, key and count, with the count kept as text.
 */
package com.ub.onlinetours.ui.hotelgallery.models

data class GalleryCategory(val title: String, val key: String, val count: String)
