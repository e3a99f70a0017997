package com.ub.onlinetours.ui.orders.adapter.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemAlertInfoBinding

/** A row of an order's alerts on the orders list: icon, title and the action arrow. */
class OrdersAlertViewHolder private constructor(val binding: ItemAlertInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(ItemAlertInfoBinding.inflate(LayoutInflater.from(parent.context), parent))
}

/** A row of an order's top alerts on the orders list, laid out like the other alerts. */
class OrdersTopAlertViewHolder private constructor(val binding: ItemAlertInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(ItemAlertInfoBinding.inflate(LayoutInflater.from(parent.context), parent))
}
