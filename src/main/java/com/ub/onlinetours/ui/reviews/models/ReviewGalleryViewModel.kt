package com.ub.onlinetours.ui.reviews.models

import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto

/** The tourists' photos screen: the grid's items and the photos the viewer opens. */
data class ReviewGalleryViewModel(
    val items: List<GalleryPhoto>,
    val fullSizeItems: List<GalleryPhoto>,
)
