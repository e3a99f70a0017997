/*
 * Inflates the order-details row layout into a RecyclerView holder and pairs it with a per-row
 * image adapter.
 */
package com.ub.onlinetours.ui.orderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemOrderDetailsBinding
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersAlertAdapter

class OrderDetailsViewHolder private constructor(val binding: ItemOrderDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemOrderDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Created per holder with an empty click lambda, so item clicks do nothing.
     */
    var imagesAdapter = OrdersAlertAdapter(2) { }
}
