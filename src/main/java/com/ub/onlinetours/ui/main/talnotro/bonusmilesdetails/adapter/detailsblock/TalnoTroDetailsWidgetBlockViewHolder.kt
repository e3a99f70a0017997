/*
 * Builds the RecyclerView view holder for the widget block row. The public constructor takes the
 * parent, inflates the layout through the companion helper and passes the resulting binding to the
 * private constructor, which exposes it as binding for the adapter to fill.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemHelpSocialBinding

import androidx.viewbinding.ViewBindings

class TalnoTroDetailsWidgetBlockViewHolder private constructor(
    val binding: ItemHelpSocialBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    companion object {
        // Inflates the widget block layout and binds its nested recycler
        private fun inflateBinding(parent: ViewGroup): ItemHelpSocialBinding {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bonus_miles_details_widget_block, parent, false)
            // The recycler child is required. If the lookup returns null, creation stops with a
            // NullPointerException naming the missing resource.
            val recycler = ViewBindings.findChildViewById(view, R.id.recycler) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recycler))
                )
            // The layout root is cast to LinearLayout, so a root of any other type fails here with
            // a ClassCastException.
            return ItemHelpSocialBinding(view as LinearLayout, recycler, 1)
        }
    }
}
