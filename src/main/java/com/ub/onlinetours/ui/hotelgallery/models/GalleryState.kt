/*
 * State of the gallery: built with the defaults, it holds no data and is neither loading nor
 * loaded.
 */
package com.ub.onlinetours.ui.hotelgallery.models

import com.ub.onlinetours.di.services.api.models.response.HotelPhotoGalleryData

data class GalleryState(
    val galleryData: HotelPhotoGalleryData? = null,
    val isLoading: Boolean = false,
    val dataIsLoaded: Boolean = false
)
