/*
 * Inflates the cancellation booking confirmation row and wraps its root view in a binding for the
 * adapter to fill.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemPricesBinding

class CancellationBookingConfirmViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_cancellation_booking_cofirm, parent, false),
) {
    /**
     * Bound once per holder, so the views are looked up only when the holder is created.
     */
    val binding: ItemPricesBinding = ItemPricesBinding.bind(itemView)
}
