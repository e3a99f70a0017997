/*
 * Holds an order-status card row for a RecyclerView: the public constructor inflates the layout
 * under the group without attaching it, and the binding is then assembled by hand from the
 * inflated view.
 */
package com.ub.onlinetours.ui.orders.adapter.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemWidgetHalfBinding
import androidx.viewbinding.ViewBindings

class OrdersStatusViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    constructor(group: ViewGroup): this(
        LayoutInflater.from(group.context).inflate(R.layout.item_orders_status, group, false)
    )

    val binding: ItemWidgetHalfBinding = run {
        // The root must be a CardView or this cast throws; the same card fills both of the
        // binding's first two slots.
        val card = view as CardView
        val statusTitle = ViewBindings.findChildViewById(view, R.id.status_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.status_title)
            )
        ItemWidgetHalfBinding(card, card, statusTitle, 3)
    }
}
