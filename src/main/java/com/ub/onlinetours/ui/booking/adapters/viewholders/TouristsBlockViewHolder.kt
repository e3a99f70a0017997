/*
 * Builds a row with two vertical lists: adultAdapter fills blockFlightCity and childAdapter fills
 * blockFlightTime. Each list gets its own TimeRangeAdapter(2) and a PaddingItemDecoration(12, 8).
 * Both adapters are created in init and exposed as vals, so callers fill them after construction.
 */
package com.ub.onlinetours.ui.booking.adapters.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration

class TouristsBlockViewHolder(
    binding: ItemFlightBinding
): RecyclerView.ViewHolder(binding.rootView) {
    val binding: ItemFlightBinding
    val adultAdapter: TimeRangeAdapter
    val childAdapter: TimeRangeAdapter

    init {
        this.binding = binding
        adultAdapter = TimeRangeAdapter(2)
        // The binding fields are cast to RecyclerView, which throws if the layout puts another
        // view there. The decoration is added once per holder because it is added here in init.
        initAdapters((binding.blockFlightCity as RecyclerView).apply {
            addItemDecoration(
                PaddingItemDecoration(
                    12,
                    8
                )
            )
        }, adultAdapter)
        childAdapter = TimeRangeAdapter(2)
        initAdapters((binding.blockFlightTime as RecyclerView).apply {
            addItemDecoration(
                PaddingItemDecoration(
                    12,
                    8
                )
            )
        }, childAdapter)
    }

    /**
     * Each list gets its own vertical, non-reversed LinearLayoutManager, set before the adapter is
     * attached.
     */
    private fun initAdapters(rc: RecyclerView, adapter: TimeRangeAdapter) {
        rc.setLayoutManager(
            LinearLayoutManager(
                rc.getContext(),
                RecyclerView.VERTICAL,
                false
            )
        )
        rc.setAdapter(adapter)
    }
}
