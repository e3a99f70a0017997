/*
 * Fills each review row with the author, a formatted caption, the review text that can be
 * collapsed, an overall rating badge, three sub-rating blocks (food, service, accommodation) and a
 * horizontal picture gallery. onCreateViewHolder inflates rv_reviews_item, and ReviewViewHolder
 * reads every view from the binding once and sets up the nested images list in its init.
 * onBindViewHolder then takes the item at the position from BaseListAdapter's getItem and writes
 * it into those cached views. The collapsed or expanded state is stored on the holder and is
 * shared between bind and the collapse button's click handler.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.load

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvReviewsItemBinding
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.utils.COLLAPSED_TEXT_LENGTH
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.truncateString

class ReviewsRVAdapter : BaseListAdapter() {
    var photoReviewClickListener: OnReviewPictureClickListener? = null

    interface OnReviewPictureClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The casts assume this adapter only creates ReviewViewHolder and only holds ReviewModel
        // items; any other type throws ClassCastException.
        val viewHolder = holder as ReviewViewHolder
        val model = getItem(pos) as ReviewModel

        viewHolder.title.text = model.author.orEmpty()
        // The caption string resource is used as a format pattern, and descriptionText is put into
        // it, with an empty string when it is null.
        viewHolder.subtitle.text = viewHolder.itemView.context.getString(R.string.activity_reviews_date_mask)
                .format(model.descriptionText.orEmpty())

        // The HTML is parsed in legacy mode and flattened to a plain string, so markup spans are
        // dropped before truncateString applies the holder's isCollapse flag.
        viewHolder.content.text = Html.fromHtml(model.review.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().truncateString(viewHolder.isCollapse)
        viewHolder.rating.text = model.rating

        // The badge tint changes only when a color comes back; on null the tint the view already
        // has stays.
        Utils.getColorOfRating(viewHolder.itemView.context, model.fRating)?.let {
            viewHolder.rating.backgroundTintList = ColorStateList.valueOf(it)
        }

        viewHolder.blockFoodTitle.text = model.ratings?.food?.title
        // toInt drops the fraction, so 4.7 shows as 4; a missing value leaves the text empty.
        viewHolder.blockFoodRating.text = model.ratings?.food?.value?.toInt()?.toString()
        viewHolder.blockFoodIcon.load(model.ratings?.food?.icon)
        viewHolder.blockFoodIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        // Unlike the text color below, this assignment also runs on null, which clears any icon
        // tint left from an earlier bind.
        viewHolder.blockFoodIcon.imageTintList = Utils.getColorOfRating(viewHolder.blockFoodIcon.context, model.ratings?.food?.value)
            ?.let {
                ColorStateList.valueOf(it)
            }

        Utils.getColorOfRating(viewHolder.blockFoodRating.context, model.ratings?.food?.value)?.let { color ->
            viewHolder.blockFoodRating.setTextColor(ColorStateList.valueOf(color))
        }

        viewHolder.blockServiceTitle.text = model.ratings?.service?.title
        viewHolder.blockServiceRating.text = model.ratings?.service?.value?.toInt()?.toString()
        viewHolder.blockServiceIcon.load(model.ratings?.service?.icon)
        viewHolder.blockServiceIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        viewHolder.blockServiceIcon.imageTintList = Utils.getColorOfRating(viewHolder.blockServiceIcon.context, model.ratings?.service?.value)
            ?.let {
                ColorStateList.valueOf(it)
            }
        Utils.getColorOfRating(viewHolder.blockServiceRating.context, model.ratings?.service?.value)?.let { color ->
            viewHolder.blockServiceRating.setTextColor(ColorStateList.valueOf(color))
        }

        viewHolder.blockRoomTitle.text = model.ratings?.accommodation?.title
        viewHolder.blockRoomRating.text = model.ratings?.accommodation?.value?.toInt()?.toString()
        viewHolder.blockRoomIcon.load(model.ratings?.accommodation?.icon)
        viewHolder.blockRoomIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        viewHolder.blockRoomIcon.imageTintList = Utils.getColorOfRating(viewHolder.blockRoomIcon.context, model.ratings?.accommodation?.value)
            ?.let {
                ColorStateList.valueOf(it)
            }
        Utils.getColorOfRating(viewHolder.blockRoomRating.context, model.ratings?.accommodation?.value)?.let { color ->
            viewHolder.blockRoomRating.setTextColor(ColorStateList.valueOf(color))
        }

        // The check uses the length of the raw HTML review, tags included, not the length of the
        // flattened text that is shown.
        viewHolder.collapseButton.isVisible = (model.review?.length ?: 0) > COLLAPSED_TEXT_LENGTH
        viewHolder.collapseButton.setOnClickListener {
            // The listener captures this bind's model, so each toggle rebuilds the text from the
            // same review and flips the label between the two button strings.
            viewHolder.isCollapse = !viewHolder.isCollapse
            viewHolder.content.text = Html.fromHtml(model.review.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().truncateString(viewHolder.isCollapse)
            viewHolder.collapseButton.setText(viewHolder.itemView.context.getString(
                if (viewHolder.isCollapse) R.string.buttons_txt_all_reviews else R.string.buttons_txt_all_reviews_collapse
            ))
        }

        if (model.gallery.isNullOrEmpty()) {
            viewHolder.images.isGone = true
        } else {
            viewHolder.images.isVisible = true
            // Fixed size tells the nested list that its own bounds don't depend on how many
            // pictures it holds.
            viewHolder.images.setHasFixedSize(true)

            // The !! cannot fail here, because the null-or-empty case was handled in the branch
            // above.
            viewHolder.imagesAdapter.update(model.gallery!!)
            viewHolder.imagesAdapter.onClick = { _ ->
                // OnReviewPictureClickListener declares no callback, so picture taps are not forwarded
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return ReviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_reviews_item, parent, false))
    }

    inner class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is read lazily from itemView through the delegate, and the view fields below
         * read it when the holder is constructed.
         */
        private val binding by viewBinding(RvReviewsItemBinding::bind)
        val imagesAdapter by lazy { ReviewItemImagesAdapter() }

        /**
         * This starts true, so a holder that was just created shows the truncated text.
         */
        var isCollapse = true

        val title = binding.reviewerName
        val subtitle = binding.reviewerCaption
        val content = binding.reviewText
        val rating = binding.tvRating
        val collapseButton = binding.viewAll
        val images = binding.images

        val blockFoodTitle = binding.blockFoodTitle
        val blockFoodIcon = binding.blockFoodIcon
        val blockFoodRating = binding.blockFoodValue

        val blockServiceTitle = binding.blockServiceTitle
        val blockServiceIcon = binding.blockServiceIcon
        val blockServiceRating = binding.blockServiceValue

        val blockRoomTitle = binding.blockRoomTitle
        val blockRoomIcon = binding.blockRoomIcon
        val blockRoomRating = binding.blockRoomValue

        /**
         * This runs once per holder, so the movement method, layout manager and adapter are not
         * set up again on every bind.
         */
        init {
            content.movementMethod = LinkMovementMethod()

            images.layoutManager = LinearLayoutManager(images.context, LinearLayoutManager.HORIZONTAL, false)
            images.adapter = imagesAdapter
        }
    }
}
