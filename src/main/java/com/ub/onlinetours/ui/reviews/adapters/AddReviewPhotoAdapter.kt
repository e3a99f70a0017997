/*
 * Shows AddReviewPhotoItem entries as photo cells or loading cells. getItemViewType maps each
 * item's subclass to a layout id. onCreateViewHolder turns that id back into the matching holder,
 * and onBindViewHolder casts the item to the type its holder implies, so these three when-blocks
 * must stay in step. Photo cells load the item's Uri into rightWidget, and a tap on leftWidget
 * passes the item to onDeleteClick.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.base.BaseListAdapter

class AddReviewPhotoAdapter(val onDeleteClick: (AddReviewPhotoItem.Photo) -> Unit) :
    BaseListAdapter() {

    /**
     * Layout resource ids double as view type ids, and any item that is neither a Photo nor a
     * Loader throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AddReviewPhotoItem.Photo -> R.layout.item_reviews_photo
            is AddReviewPhotoItem.Loader -> R.layout.item_reviews_loader
            else -> throw IllegalStateException("view type not found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_reviews_photo -> ReviewPhotoViewHolder(parent)
            R.layout.item_reviews_loader -> ReviewLoaderViewHolder(parent)
            else -> throw IllegalStateException("Unknown viewType=$viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewPhotoViewHolder -> {
                // This cast holds only because getItemViewType chose a photo holder for a Photo at
                // this position.
                val item = getItem(position) as AddReviewPhotoItem.Photo
                (holder.binding.rightWidget as ImageView).load(item.uri)
                (holder.binding.leftWidget as ImageView).setOnClickListener { onDeleteClick(item) }
            }

            is ReviewLoaderViewHolder -> {
                // The item itself is not read here. The spinner is only switched to indeterminate
                // and made visible again, because onViewRecycled hides it.
                val item = getItem(position) as AddReviewPhotoItem.Loader
                (holder.binding.ivBanner as ProgressBar).isIndeterminate = true
                (holder.binding.ivBanner as ProgressBar).visibility = View.VISIBLE
            }
        }
    }

    /**
     * When a loader cell is recycled, its spinner is hidden. The next bind of a loader shows it
     * again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ReviewLoaderViewHolder) {
            (holder.binding.ivBanner as ProgressBar).isIndeterminate = true
            (holder.binding.ivBanner as ProgressBar).visibility = View.GONE
        }
    }
}
