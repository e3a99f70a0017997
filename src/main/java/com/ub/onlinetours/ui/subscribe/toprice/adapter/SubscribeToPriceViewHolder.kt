/*
 * Row holder for one price subscription that wraps its inflated layout binding and owns a nested
 * summary-features list, whose adapter is set up once when the holder is created.
 */
package com.ub.onlinetours.ui.subscribe.toprice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemSubscribeToPriceBinding
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.ui.toursgroup.adapters.SummaryFeaturesRvAdapter

class SubscribeToPriceViewHolder private constructor(
    val binding: ItemSubscribeToPriceBinding
): RecyclerView.ViewHolder(binding.root) {

    val summaryRecycler = SummaryFeaturesRvAdapter()

    /**
     * Inflates without attaching to the parent, because RecyclerView adds item views itself.
     */
    constructor(
        parent: ViewGroup
    ) : this(
        ItemSubscribeToPriceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    init {
        binding.recyclerSummaryFeatures.adapter = summaryRecycler
        // With a null item animator, the nested list shows no change animations.
        binding.recyclerSummaryFeatures.itemAnimator = null
        binding.recyclerSummaryFeatures.addItemDecoration(PaddingItemDecoration(2, 8))
    }
}
