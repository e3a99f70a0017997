/*
 * Turns an API Review into a serializable list row: the caller supplies the formatted date and
 * rating strings, and the raw ratings, numeric score and gallery are kept alongside.
 */
package com.ub.onlinetours.ui.reviews.models

import ui.common.adapter.ListItem
import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.di.services.api.models.response.ReviewRatings
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class ReviewModel(
    val id: Int,
    val author: String?,
    val visitDate: String?,
    val descriptionText: String?,
    val review: String?,
    val ratings: ReviewRatings?,
    val rating: String?,
    val fRating: Float?,
    val groupTypeName: String?,
    val groupTypeAltName: String?,
    val gallery: List<ReviewGalleryItem>? = emptyList()
): ListItem {
    /**
     * A missing visit date or text becomes an empty string. The formatted date goes into
     * descriptionText. fRating stays null when the source rating is null, and a null gallery stays
     * null instead of taking the default.
     */
    constructor(review: Review, convertedVisitDate: String, convertingRating: String): this(
        id = review.id,
        author = review.author,
        visitDate = review.visitDate ?: "",
        descriptionText = convertedVisitDate,
        review = (review.text ?: ""),
        ratings = review.ratings,
        rating = convertingRating,
        fRating = review.rating?.toFloat(),
        groupTypeName = review.groupTypeName,
        groupTypeAltName = review.groupTypeAltName,
        gallery = review.gallery
    )

    /**
     * Keyed on the review text rather than id, so equal texts give equal itemId and a null text
     * gives 0.
     */
    override val itemId: Int get() = review.hashCode()
}
