/*
 * Holds one gallery photo: preview and large strings, its groups, and an optional review_id.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class HotelGalleryPhoto(
    val preview: String?,
    val large: String?,
    val groups: List<String>?,
    @Json(name = "review_id") val reviewId: Int?,
)
