/*
 * Holds one hotel row: the hotel details layout wrapped in a ContainerBinding, with its own
 * features adapter. The feature list's adapter, animator and spacing are set once in init.
 * Rebinding a recycled holder therefore only swaps the features and never stacks decorations.
 */
package com.ub.onlinetours.views.cancellation.adapter.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContainerBinding
import com.ub.onlinetours.databinding.ItemHotelDetailsBinding
import app.tours.adapters.CollectionSpacingDecoration
import app.features.adapters.FeatureAdapter

class HotelViewHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root) {

    val featuresAdapter = FeatureAdapter()

    init {
        // The cast holds for holders built through the parent constructor, which always wraps an
        // ItemHotelDetailsBinding.
        with(binding.content as ItemHotelDetailsBinding) {
            recyclerSummaryFeatures.adapter = featuresAdapter
            recyclerSummaryFeatures.itemAnimator = null
            recyclerSummaryFeatures.addItemDecoration(CollectionSpacingDecoration(2, 6))
        }
    }

    constructor(parent: ViewGroup) : this(
        ItemHotelDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ContainerBinding(it.rootView, it, 1) }
    )
}
