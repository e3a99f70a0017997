/*
 * Pairs a gallery's photos with its photo groups; either list may be null.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class HotelPhotoGalleryData(
    val photos: List<HotelGalleryPhoto>?,
    val groups: List<HotelGalleryGroup>?
)
