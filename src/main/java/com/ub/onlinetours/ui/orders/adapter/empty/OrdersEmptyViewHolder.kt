/*
 * Holds the empty-orders row for a RecyclerView: the public constructor inflates the layout under
 * the parent without attaching it, binds it, and passes the binding's root to the holder.
 */
package com.ub.onlinetours.ui.orders.adapter.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewFlightBinding

class OrdersEmptyViewHolder private constructor(val binding: ViewFlightBinding) :
    RecyclerView.ViewHolder(binding.rootView as FrameLayout) {
    constructor(parent: ViewGroup) : this(
        ViewFlightBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_orders_empty, parent, false)
        )
    )
}
