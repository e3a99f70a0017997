/*
 * Has the same shape as SimpleCollectionAdapter: a view holder built from the same
 * CollectionSimpleBlockItemBinding that exposes image, title, clickable area and price views along
 * with an ExcludeServicesAdapter reference.
 */
package com.ub.onlinetours.ui.main.tours.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.CollectionSimpleBlockItemBinding
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter

class SpecialCollectionAdapter {
    class SpecialCollectionItemVH(
        val adapter: ExcludeServicesAdapter,
        binding: CollectionSimpleBlockItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val ivImage: ImageView = binding.image
        val tvTitle: TextView = binding.title
        val clickableArea: FrameLayout = binding.clickableArea
        val tvPrice: TextView = binding.tvPrice
    }
}
