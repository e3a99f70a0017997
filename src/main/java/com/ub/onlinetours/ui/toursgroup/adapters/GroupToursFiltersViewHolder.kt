/*
 * Inflates item_fast_filters without attaching it to the parent and exposes its views through
 * ItemAlertInfoBinding. The private constructor forces creation through the parent-based one.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemAlertInfoBinding

class GroupToursFiltersViewHolder private constructor(val binding: ItemAlertInfoBinding) :
    RecyclerView.ViewHolder(binding.rootView) {

    constructor(parent: ViewGroup) : this(
        ItemAlertInfoBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fast_filters, parent, false)
        )
    )
}
