/*
 * Builds the row holder for a favorites group by inflating item_favorites_group and finding its
 * three child views by hand. The public constructor runs inflateBinding before the superclass
 * receives binding.root. Any missing child aborts construction with a NullPointerException instead
 * of yielding a partial binding.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import androidx.viewbinding.ViewBindings

/**
 * binding is a public val, so code holding this holder can reach the hotels count, image and title
 * views.
 */
internal class FavoritesGroupViewHolder private constructor(val binding: ItemServicesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        binding = inflateBinding(parent)
    )

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemServicesBinding {
            // Passing parent with attachToRoot false applies its layout params while leaving the
            // insertion of the row to RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorites_group, parent, false)

            // Every child view is required; the first missing one is reported by its resource name
            var id = R.id.favorites_group_hotels_count
            val hotelsCount = ViewBindings.findChildViewById<TextView>(view, id)
            if (hotelsCount != null) {
                id = R.id.favorites_group_image
                val image = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                if (image != null) {
                    id = R.id.favorites_group_title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return ItemServicesBinding(
                            view as LinearLayout,
                            hotelsCount,
                            image,
                            title,
                            2
                        )
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its readable name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

}
