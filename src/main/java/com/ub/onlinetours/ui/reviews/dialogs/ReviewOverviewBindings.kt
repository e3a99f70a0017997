package com.ub.onlinetours.ui.reviews.dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogReviewOverviewBinding
import com.ub.onlinetours.views.buttons.OLTButton

// The review sheet's views under the names the sheet uses for them in its layout.

/** One rating of the review: its title and its value. */
class ReviewRatingCell(val titleView: TextView, val valueView: TextView)

/** The review itself: author, ratings, text and photos. */
class ReviewOverviewHeader(binding: DialogReviewOverviewBinding) {
    val foodRating = ReviewRatingCell(binding.blockFoodTitle, binding.blockFoodValue)
    val serviceRating = ReviewRatingCell(binding.blockServiceTitle, binding.blockServiceValue)
    val roomRating = ReviewRatingCell(binding.blockRoomTitle, binding.blockRoomValue)
    val authorView: TextView = binding.reviewerName
    val descView: TextView = binding.reviewerCaption
    val reviewText: TextView = binding.reviewText
    val ratingText: TextView = binding.tvRating
    val galleryView: RecyclerView = binding.images
    val viewAll: View = binding.rootView.requireViewById(R.id.view_all)
}

/** The sheet's top bar: close button, title and the hotel under it. */
class ReviewOverviewToolbar(binding: DialogReviewOverviewBinding) {
    val root: View = binding.topBarContainer
    val closeButton: ImageView = binding.closeButton
    val titleView: TextView = binding.rootView.requireViewById(R.id.toolbar_title)
    val description: TextView = binding.subtitleTextView
}

val DialogReviewOverviewBinding.header: ReviewOverviewHeader
    get() = ReviewOverviewHeader(this)
val DialogReviewOverviewBinding.toolbarContainer: ReviewOverviewToolbar
    get() = ReviewOverviewToolbar(this)
val DialogReviewOverviewBinding.payCardButton: OLTButton
    get() = btnBuyTour
val DialogReviewOverviewBinding.priceTitle: TextView
    get() = tvBuyHotelCost
val DialogReviewOverviewBinding.progressLayout: ViewBinding
    get() = ViewBinding { rootView.requireViewById<View>(R.id.progress_layout) }
val DialogReviewOverviewBinding.shimmerBlock: View
    get() = rootView.requireViewById(R.id.shimmer_block)
