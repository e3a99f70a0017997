package com.ub.onlinetours.ui.orderdetail.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import androidx.viewbinding.ViewBindings

/**
 * itemView is the inflated root (the binding holds it as cancelButton) cast to FrameLayout, so a layout with any other root type throws
 * ClassCastException when the holder is built.
 */
class OrderDetailsServicesViewHolder private constructor(
    val binding: ItemServicesBinding,
) : RecyclerView.ViewHolder(binding.cancelButton as FrameLayout) {
    constructor(parent: ViewGroup) : this(
        inflateOrderDetailsServicesBinding(parent),
    )
}

// Inflates item_order_details_services and binds its required child views
private fun inflateOrderDetailsServicesBinding(parent: ViewGroup): ItemServicesBinding {
    // attachToRoot is false so the parent's layout params apply while RecyclerView itself attaches
    // the item view.
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_order_details_services, parent, false)
    // missingId is moved forward before each lookup, so the thrown message names the first
    // required view not found: recycler, then services_block, then title.
    var missingId = R.id.recycler
    val recycler = ViewBindings.findChildViewById(view, R.id.recycler) as RecyclerView?
    if (recycler != null) {
        missingId = R.id.services_block
        val servicesBlock = ViewBindings.findChildViewById(view, R.id.services_block) as LinearLayout?
        if (servicesBlock != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
            if (title != null) {
                return ItemServicesBinding(view as FrameLayout, recycler, servicesBlock, title)
            }
        }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
