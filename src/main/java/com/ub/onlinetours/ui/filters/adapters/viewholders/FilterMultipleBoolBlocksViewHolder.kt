/*
 * Binds a filter made of several blocks of boolean options into a nested list. Each bind creates a
 * fresh TimeRangeAdapter, attaches it and fills it with one ItemMultipleBoolBlocks per block, each
 * carrying the filter key and a reference back to the filter item.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.models.ItemMultipleBoolBlocks

class FilterMultipleBoolBlocksViewHolder(
        val binding: RvBannersItemBinding,
        val onFilterChooseListener: IFilterChooseListener?
    ) : FilterViewHolder(binding.root) {

    private val checkboxOnDrawable = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.checkbox_on
    )
    private val checkboxOffDrawable = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.checkbox_off
    )

    override fun bind(model: SearchFiltersItem) {
        val filter = model as SearchFiltersItem.MultipleBooleanBlocksListFilterItem
        val checkboxTypeAdapter = TimeRangeAdapter(onFilterChooseListener) { }

        with(binding.ivBanner as RecyclerView) {
            setAdapter(checkboxTypeAdapter)
            // With no item animator, updates to the nested rows redraw without change animations.
            itemAnimator = null
            // A null key becomes an empty string; if blocks is null, the new adapter keeps the
            // list it was built with.
            filter.blocks?.map { ItemMultipleBoolBlocks(filterKey = filter.key ?: "", blocks = it, itemRef = filter) }?.let {
                val list = it
                // timeRange must be an ArrayList at runtime, or these casts throw
                // ClassCastException.
                checkboxTypeAdapter.run {
                    (timeRange as ArrayList<ItemMultipleBoolBlocks>).clear()
                    (timeRange as ArrayList<ItemMultipleBoolBlocks>).addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
