/*
 * Inflates item_transfer and wraps its tags TextView in a binding that TransferAdapter fills for
 * classId 0.
 */
package com.ub.onlinetours.ui.flightdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemTransferBinding
import androidx.viewbinding.ViewBindings

class TransferViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, parent, false)) {
    /**
     * Built by hand; the root must be a LinearLayout, and a missing tags view throws
     * NullPointerException naming the id.
     */
    val binding: ItemTransferBinding = ItemTransferBinding(
        itemView as LinearLayout,
        ViewBindings.findChildViewById<TextView>(itemView, R.id.tags)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tags)
            ),
        0
    )
}
