/*
 * Wraps one review for the list, with its id taken from the review model and the review-data view
 * type.
 */
package app.reviews.adapter

import com.ub.onlinetours.ui.reviews.models.ReviewItemId
import com.ub.onlinetours.ui.reviews.models.ReviewModel

data class ReviewDataItem(
    val reviewModel: ReviewModel
) : ReviewListItem() {
    override val type: ReviewItemId = ReviewItemId.REVIEW_DATA
    override val itemId: Int
        get() = reviewModel.itemId

    override fun toString(): String = "ReviewData(reviewModel=$reviewModel)"
}
