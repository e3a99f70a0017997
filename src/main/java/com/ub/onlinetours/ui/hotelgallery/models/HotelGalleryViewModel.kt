/*
 * Groups the categories, the GalleryItem list and a separate list of photos only.
 */
package com.ub.onlinetours.ui.hotelgallery.models

data class HotelGalleryViewModel(
    val categories: List<GalleryCategory>,
    val items: List<GalleryItem>,
    val fullSizeItems: List<GalleryPhoto>
)
