/*
 * Displays review cards in a RecyclerView. onCreateViewHolder inflates a ReviewViewHolder, and
 * onBindViewHolder passes the row's model, the shared itemWidth and the click callback to the
 * private bind extension. bind fills the card's texts and tints the rating badge when a numeric
 * rating exists. It also rebuilds up to three overlapping gallery thumbnails loaded with Coil, and
 * finally forces the row width. items and itemWidth are plain public state that bind reads at bind
 * time.
 */
package reviews2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import app.ui.binding2.ItemHeaderBinding
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import com.ub.onlinetours.databinding.ItemReviewThumbnailBinding
import com.ub.onlinetours.utils.dpToPx
import app.tracking.AppUtils

/**
 * Binds ReviewModel rows and applies a shared width to each row. Rows are shown in list order. A
 * tapped row reports its review's id.
 */
internal class ReviewsAdapter(private val onClickItem: (Int?) -> Unit) :
    RecyclerView.Adapter<ReviewViewHolder>() {

    /**
     * Mutable backing list. Changing it does not notify the RecyclerView; rows refresh only when
     * the adapter is notified.
     */
    val items = ArrayList<ReviewModel>()

    /**
     * Pixel width applied to each bound row; 0 or less leaves the inflated layout width untouched.
     */
    var itemWidth = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.binding.bind(items[position], itemWidth, onClickItem)
    }
}

private fun ItemHeaderBinding.bind(
    model: ReviewModel,
    itemWidth: Int,
    onClickItem: (Int?) -> Unit
) {
    // This binding's view-holder constructor puts the rating in titleText, the author in
    // subtitleText, the date in image, the text in icon and the photos in extraView.
    val ratingTextView = titleText
    val galleryContainer = extraView as FrameLayout
    subtitleText.text = model.author
    ratingTextView.text = model.rating
    // The badge is tinted only when fRating is non-null.
    model.fRating?.let { rating ->
        ratingTextView.backgroundTintList = ColorStateList.valueOf(
            AppUtils.ratingColor(root.context, rating.toFloat())
                ?: R.color.rating_default
        )
    }

    (image as TextView).text = model.descriptionText
    (icon as TextView).text = model.review

    // The id may be null and is passed to the callback as it is.
    root.setOnClickListener { onClickItem(model.id) }

    val images = model.gallery.orEmpty()
    val container = galleryContainer
    // Clearing first matters because a recycled holder still carries the thumbnails of the row it
    // showed before.
    container.removeAllViews()

    if (images.isEmpty()) {
        container.isVisible = false
    } else {
        container.isVisible = true
        // At most three thumbnails are inflated, one per image, each 40dp square.
        images.take(3).forEachIndexed { index, item ->
            val context = container.context
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_review_thumbnail,
                container,
                false
            )
            val galleryImage = ViewBindings.findChildViewById(view, R.id.gallery_image) as ShapeableImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.gallery_image)
                )
            val galleryMoreCount = ViewBindings.findChildViewById(view, R.id.gallery_more_count) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.gallery_more_count)
                )
            val itemBinding = ItemReviewThumbnailBinding(view as MaterialCardView, galleryImage, galleryMoreCount)

            val layoutParams = FrameLayout.LayoutParams(40.dpToPx(), 40.dpToPx()).apply {
                // Each thumbnail starts 16dp further in than the previous one, so the 40dp
                // thumbnails overlap: index 2 starts 32dp in.
                marginStart = 16.dpToPx() * index
            }

            itemBinding.root.layoutParams = layoutParams

            // The third thumbnail shows how many more images there are
            val isLastWithOverflow = images.size > 3 && index == 2
            // An absent or blank preview URL shows the no_logo drawable without issuing any
            // request.
            val previewUrl = item.preview?.url

            if (!previewUrl.isNullOrBlank()) {
                val imageLoader = itemBinding.galleryImage.context.imageLoader
                val builder = ImageRequest.Builder(itemBinding.galleryImage.context)
                builder.data(previewUrl)
                builder.target(itemBinding.galleryImage)
                builder.placeholder(R.drawable.no_logo)
                builder.error(R.drawable.no_logo)
                if (isLastWithOverflow) {
                    builder.transformations(BlurTransformation(itemBinding.galleryImage.context))
                }
                // enqueue loads asynchronously into the target view, showing no_logo while loading
                // and on error; only the overflow thumbnail is blurred.
                imageLoader.enqueue(builder.build())
            } else {
                itemBinding.galleryImage.setImageResource(R.drawable.no_logo)
            }

            itemBinding.galleryMoreCount.apply {
                // Visible only on the third thumbnail when there are four or more images. With
                // five images it shows 3: the third thumbnail itself plus the two not shown.
                isVisible = isLastWithOverflow
                if (isLastWithOverflow) {
                    text = context.getString(
                        R.string.review_gallery_more_format,
                        images.size - 2
                    )
                }
            }

            container.addView(itemBinding.root)
        }
    }

    // Requires the row's layout params to be RecyclerView.LayoutParams; the height is reset to
    // wrap content.
    if (itemWidth > 0) {
        val params = root.layoutParams as RecyclerView.LayoutParams
        params.width = itemWidth
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT
        root.layoutParams = params
    }
}
