package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem
import com.squareup.moshi.Json
import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Gallery items from a review.
 *
 * All fields can be null.
 */
@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class ReviewGalleryItem(
    /** An attachment type represented as string. */
    val type: String?,

    /** A preview image. */
    val preview: ReviewUrl?,

    /** An original image. */
    val original: ReviewUrl?,

    /** Review Id. */
    @Json(name = "review_id")
    val reviewId: Int?
) : ListItem {
    // Item id derived from the original url's hash, 0 when there is none
    override val itemId: Int
        get() = original?.url?.hashCode() ?: 0
}
