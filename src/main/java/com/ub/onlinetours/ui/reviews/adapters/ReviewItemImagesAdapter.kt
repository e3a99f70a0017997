/*
 * Shows review gallery previews, loaded with Coil, with a shimmer placeholder while loading and a
 * no-photo image on error. Items come from BaseListAdapter and are cast to ReviewGalleryItem, so
 * every item submitted must be one. Tapping a preview passes the adapter position to the optional
 * onClick.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvReviewsGalleryItemBinding
import com.ub.onlinetours.di.services.api.models.response.ReviewGalleryItem
import com.ub.onlinetours.utils.base.BaseListAdapter

class ReviewItemImagesAdapter : BaseListAdapter() {
    /**
     * This is set from outside. While it is null, taps on previews do nothing.
     */
    var onClick: ((Int) -> Unit)? = null

    inner class ReviewImagesViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The binding comes from the viewBinding delegate over this holder. Because preview reads
         * it during construction, binding happens when the holder is created.
         */
        private val binding by viewBinding(RvReviewsGalleryItemBinding::bind)
        val preview = binding.image
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReviewImagesViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.rv_reviews_gallery_item,
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewImagesViewHolder).let { vh ->
            val item =
                getItem(position) as ReviewGalleryItem
            // When the item has no preview or the preview has no url, null is passed to load.
            val uri = item.preview?.url
            vh.preview.load(
                uri = uri,
                builder = {
                    placeholder(R.drawable.shimmer_background)
                    error(R.drawable.no_photo_placeholder)
                    listener(
                        onStart = {
                        },
                        onError = { _, _ ->
                        },
                        onSuccess = { _, _ ->
                        },
                        onCancel = {
                        },
                    )
                },
            )
            // The position captured here is the one this row was bound at, and the callback
            // reports it rather than the item.
            vh.preview.setOnClickListener { onClick?.invoke(position) }
        }
    }
}
