/*
 * Shows a list of image strings as clickable pictures loaded with Coil. Items are diffed by
 * BaseListAdapter.DiffCallback(1), and each tap goes to the supplied PhotoClickListener.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.adapters.PhotoGalleryAdapter.PhotoClickListener
import com.ub.onlinetours.utils.base.BaseListAdapter

class HotelItemImagesAdapter(
    private val photoClickListener: PhotoClickListener
) : ListAdapter<String, RecyclerView.ViewHolder>(BaseListAdapter.DiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hotel_card_image_item, parent, false)
        )
    }

    /**
     * The holder cast assumes onCreateViewHolder only ever returns this adapter's ViewHolder,
     * which it does for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            val item = getItem(position)
            // A placeholder shows while loading, the error drawable replaces it if the load fails,
            // and the image crossfades in on success.
            imageView.load(item) {
                placeholder(R.drawable.load_photo_placeholder_new_gallery)
                error(R.drawable.no_photo_placeholder_new_gallery)
                crossfade(true)
            }
            // The listener reports the position from this bind, the holder itself and the image
            // string.
            imageView.setOnClickListener { photoClickListener.onClick(position, holder, item) }
        }
    }

    class ViewHolder(iteView: View) : RecyclerView.ViewHolder(iteView) {
        val imageView: ImageView = iteView.findViewById(R.id.iv_tours_hotel_image)
    }

}
