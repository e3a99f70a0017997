package com.ub.onlinetours.di.services.api.models.response

import E5.i

import androidx.annotation.Keep

/**
 * Every field is nullable, so preview, large, groups and reviewId may each be absent.
 */
@Keep
data class HotelGalleryPhoto(
    val preview: String?,
    val large: String?,
    val groups: List<String>?,
    @field:i(name = "review_id") val reviewId: Int?,
)
