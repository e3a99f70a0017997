/*
 * Inflates item_bonus_miles_details for one outer card and wraps it in an ItemWidgetHalfBinding
 * built by hand from the banner and recycler children.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemWidgetHalfBinding

class TalnoTroDetailsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_bonus_miles_details, parent, false)
) {

    /**
     * Both lookups run once, when the holder is created. A missing banner or recycler throws
     * NullPointerException naming the resource, and a root that is not a LinearLayout throws
     * ClassCastException.
     */
    val binding: ItemWidgetHalfBinding = run {
        val banner = ViewBindings.findChildViewById<ShapeableImageView>(itemView, R.id.banner)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.banner)
            )
        val recycler = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.recycler)
            )
        ItemWidgetHalfBinding(itemView as LinearLayout, banner, recycler, 1)
    }
}
