/*
 * Binds gallery categories as clickable chips that show a title and a count, and paints the chip
 * at currentSelectedPosition with the highlighted background. A click only reports the bound
 * position to categoryClickListener. The highlight moves only when the caller passes an index to
 * setSelectedIndex, which rebinds just the old and new rows, while update swaps the whole list and
 * rebinds everything.
 */
package com.ub.onlinetours.ui.hotelgallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemGalleryCategoryBinding
import com.ub.onlinetours.ui.hotelgallery.models.GalleryCategory

class GalleryCategoriesAdapter(
    private val categoryClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<GalleryCategoriesAdapter.CategoriesPanelVH>() {

    /**
     * Should be filled only through update, because changing it directly skips the notify call and
     * leaves rows stale.
     */
    val items = ArrayList<GalleryCategory>()

    /** The screen whose gallery this strip scrolls (the category branch of ItemClickListener reads it). */
    var host: Any? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoriesPanelVH, position: Int) {
        holder.binding.apply {
            nameCategory.text = items[position].title
            countCategory.text = items[position].count
            if (currentSelectedPosition == position) {
                root.setBackgroundResource(R.drawable.bg_rounded_primary100_12dp)
            } else {
                root.setBackgroundResource(R.drawable.bg_rounded_neutral_12dp)
            }
            // The lambda captures the position at bind time, and update rebinds every row, so the
            // position stays current after a list swap.
            root.setOnClickListener {
                categoryClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesPanelVH {
        return CategoriesPanelVH(
            ItemGalleryCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


    /**
     * Starts at 0, so the first chip is highlighted before any call, and -1 means no chip is
     * highlighted.
     */
    var currentSelectedPosition: Int = 0
        private set

    fun setSelectedIndex(index: Int) {
        if (index == currentSelectedPosition) return
        val prevIndex = currentSelectedPosition
        currentSelectedPosition = index
        // For example, moving from 2 to 5 rebinds rows 2 and 5, while moving from 3 to -1 rebinds
        // only row 3.
        if (prevIndex != -1) notifyItemChanged(prevIndex)
        if (currentSelectedPosition != -1) notifyItemChanged(currentSelectedPosition)
    }


    /** Shows [categories] in place of the current ones. */
    fun update(categories: List<GalleryCategory>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    inner class CategoriesPanelVH(val binding: ItemGalleryCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
