/*
 * Holds, for one collection item layout, the image, title, price and clickable area views taken
 * from its view binding, plus an ExcludeServicesAdapter reference; the outer class has no members
 * of its own.
 */
package com.ub.onlinetours.ui.main.tours.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.CollectionSimpleBlockItemBinding
import com.ub.onlinetours.ui.booking.adapters.ExcludeServicesAdapter

class SimpleCollectionAdapter {
    class SimpleCollectionItemVH(
        val adapter: ExcludeServicesAdapter,
        binding: CollectionSimpleBlockItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val ivImage: ImageView = binding.image
        val tvTitle: TextView = binding.title
        val tvPrice: TextView = binding.tvPrice
        val clickableArea: FrameLayout = binding.clickableArea
    }
}
