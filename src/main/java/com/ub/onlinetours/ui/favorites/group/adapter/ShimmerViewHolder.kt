/*
 * Builds a placeholder row holder from item_orders_shimmer, checking that four CardView children
 * exist before wrapping the root in a binding. The binding is only a constructor parameter, not a
 * property, so the holder keeps no view references to update later.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemStateErrorBinding
import androidx.viewbinding.ViewBindings

internal class ShimmerViewHolder private constructor(binding: ItemStateErrorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        binding = inflateBinding(parent)
    )

    companion object {
        private fun inflateBinding(parent: ViewGroup): ItemStateErrorBinding {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_orders_shimmer, parent, false)

            // Every shimmer card is required; the first missing one is reported by its resource name
            var id = R.id.cardView
            // The lookup results are discarded; each check only confirms the card exists. The
            // order cardView, ll_bottom, ll_center, ll_top decides which name a failure reports.
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = R.id.ll_bottom
                if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                    id = R.id.ll_center
                    if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                        id = R.id.ll_top
                        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                            // The root must be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return ItemStateErrorBinding(view as LinearLayout, 2)
                        }
                    }
                }
            }
            // id holds the last id tried; if ll_center is missing, the message names ll_center.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
