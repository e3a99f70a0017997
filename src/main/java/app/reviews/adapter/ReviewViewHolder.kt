/*
 * Renders one review row: author, caption, the review's text with its markup removed, a tinted
 * rating badge, three sub-ratings and an optional photo strip. The constructor inflates the
 * layout, makes the review text non-interactive and wires the photo strip once. Bind then refills
 * everything for each review. A photo tap reports the review and the photo's index in the review's
 * gallery. The view-all button gets a HotelSearchClickListener built from 18, the row binding and
 * the review.
 */
package app.reviews.adapter

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.AppUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.databinding.RvReviewsItemBinding
import com.ub.onlinetours.utils.COLLAPSED_TEXT_LENGTH
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.utils.truncateString
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.views.buttons.ButtonTertiary
import reviews.GalleryAdapter

class ReviewViewHolder(
    parent: ViewGroup, 
    private val onClickPicture: (ReviewModel, Int) -> Unit,
    private val onClickShowMore: () -> Unit
) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_reviews_item, parent, false)) {
    val binding = RvReviewsItemBinding.bind(itemView)
    val photosAdapter = lazy {
        GalleryAdapter()
    }

    /**
     * This is read on every bind and passed to truncateString. It starts true, and bind never
     * resets it, so its value carries across reviews shown by this holder.
     */
    var expanded = true

    val reviewerName: TextView = binding.reviewerName
    val reviewerCaption: TextView = binding.reviewerCaption
    val ratingView: TextView = binding.tvRating
    val viewAll: ButtonTertiary = binding.viewAll
    val viewAllButton: ButtonTertiary get() = viewAll
    /** Runs when a shortened review is opened in full. */
    val showMoreClickListener: () -> Unit get() = onClickShowMore
    val images: RecyclerView = binding.images

    fun bind(item: ReviewDataItem) {
        val reviewModel = item.reviewModel
        with(binding) {
            val gallery = reviewModel.gallery
            // A null gallery and an empty gallery are treated alike: the strip is hidden.
            if (gallery.isNullOrEmpty()) {
                images.visibility = View.GONE
            } else {
                images.visibility = View.VISIBLE
                photosAdapter.value.setGallery(reviewModel.gallery)
                // The index is looked up by the underlying gallery item in the model's own
                // gallery, so it indexes reviewModel.gallery. List.indexOf gives -1 when the item
                // is not found.
                photosAdapter.value.onItemClick = { item ->
                    onClickPicture.invoke(reviewModel, gallery.indexOf(item.galleryItem))
                }
            }
            reviewerName.text = reviewModel.author.orEmpty()
            // The caption is the descriptionText slotted into the reviews_date_format resource
            // string.
            reviewerCaption.text = String.format(
                itemView.context.getString(R.string.reviews_date_format),
                reviewModel.descriptionText.orEmpty()
            )
            val review = reviewModel.review
            // Spans are dropped by toString, so the review is shown as plain text, then shortened
            // or kept whole according to expanded.
            val spanned = Html.fromHtml(review.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            reviewText.text = spanned.toString().truncateString(expanded)
            val rating = reviewModel.rating
            ratingView.text = rating
            val iColor = AppUtils.ratingColor(itemView.context, reviewModel.fRating)
            // When ratingColor gives null, the badge tint is left as it was.
            iColor?.let {
                ratingView.backgroundTintList = ColorStateList.valueOf(it)
            }
            // This check measures the raw review string, markup included, not the stripped text
            // set above.
            viewAll.visibility = if (reviewModel.review.orEmpty().length > COLLAPSED_TEXT_LENGTH) View.VISIBLE else View.GONE
            // Inside with(binding), this refers to the binding, not the holder.
            viewAll.setOnClickListener(HotelSearchClickListener(18, this, reviewModel))
            val ratings = reviewModel.ratings
            // A missing ratings block or category sets both texts of that pair to null, which
            // leaves them empty.
            blockFoodTitle.text = ratings?.food?.title
            blockFoodValue.text = ratings?.food?.value?.toInt()?.toString()
            blockServiceTitle.text = ratings?.service?.title
            blockServiceValue.text = ratings?.service?.value?.toInt()?.toString()
            blockRoomTitle.text = ratings?.accommodation?.title
            blockRoomValue.text = ratings?.accommodation?.value?.toInt()?.toString()
        }
    }

    init {
        with(binding) {
            with(reviewText) {
                // With no movement method and no click or focus, the text view does not take taps
                // meant for the row.
                movementMethod = null
                isClickable = false
                isLongClickable = false
                isFocusable = false
            }
            val recyclerView = images
            // The strip scrolls sideways; the spacing decoration below matches that layout by
            // setting left and right offsets.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = photosAdapter.value
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            val edgeSpacing = 16.dpToPx()
            val itemSpacing = 8.dpToPx()
            // The decoration is added only once, here, so rebinding never stacks the offsets.
            recyclerView.addItemDecoration(SpacingItemDecoration(edgeSpacing, itemSpacing))
        }
    }
}
