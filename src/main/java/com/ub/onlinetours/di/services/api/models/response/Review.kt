package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A model representing a review from a visitor.
 *
 * Most of the fields can be null.
 */
@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class Review(
    /** Review identifier. */
    val id: Int,

    /** Review author. */
    @Json(name = "author_name") val author: String?,

    /** Group type name. */
    @Json(name = "traveller_type_name") val groupTypeName: String?,

    /** Alternative name of the group type. */
    @Json(name = "traveller_type_alt_name") val groupTypeAltName: String?,

    /** Visitors' visit date. */
    @Json(name = "travel_date") val visitDate: String?,

    /** Publishing date of the review. */
    @Json(name = "published_date") val reviewDate: String?,

    /** Total visitor's rating. */
    @Json(name = "total_rating") val rating: Double?,

    /** Visitor's ratings. */
    val ratings: ReviewRatings?,

    /** Visitor's feedback. */
    val text: String?,

    /** Review gallery attachments. */
    val gallery: List<ReviewGalleryItem>?
)
