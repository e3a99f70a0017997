package com.ub.onlinetours.views.cancellation.adapter.conditions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemServicesBinding

/** A row of the cancellation conditions: its title, subtitle and coloured card. */
class CancellationConditionsViewHolder(val binding: ItemServicesBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
