/*
 * Shows a title row by building an ItemTransferBinding around the inflated
 * item_bonus_miles_details_title and writing the block's text in bind.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.detailsblock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemTransferBinding

class TalnoTroDetailsTitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_bonus_miles_details_title, parent, false)
) {

    /**
     * Looks up R.id.title once per holder and throws NullPointerException naming the resource if
     * it is missing. The root must be a LinearLayout.
     */
    val binding: ItemTransferBinding = run {
        val titleView = ViewBindings.findChildViewById<TextView>(itemView, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.title)
            )
        ItemTransferBinding(itemView as LinearLayout, titleView, 1)
    }

    fun bind(title: TalnoTroDetailsBlockItem.Title) {
        binding.tags.text = title.title
    }
}
