/*
 * Holds the empty-state row: the item_empty_view layout bound through ViewFlightBinding, whose
 * views the adapter's Empty branch fills.
 */
package com.ub.onlinetours.ui.subscribe.toprice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewFlightBinding

class SubscribeToPriceEmptyViewHolder(
    val binding: ViewFlightBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates without attaching, since RecyclerView adds the row itself.
     */
    constructor(parent: ViewGroup) : this(
        ViewFlightBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_empty_view, parent, false)
        )
    )

}
