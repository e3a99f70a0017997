/*
 * Wraps the hotel photo gallery data, which may be null when absent.
 */
package com.ub.onlinetours.di.services.api.models.response

import androidx.annotation.Keep

@Keep
data class HotelPhotoGalleryResponse(
    val data: HotelPhotoGalleryData?
)
