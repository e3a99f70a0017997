/*
 * Holds one cancellation row for CancellationBookingAdapter, built from an ItemServicesBinding
 * inflated against the parent without attaching it, as RecyclerView requires.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemServicesBinding

class CancelViewHolder(val binding: ItemServicesBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
