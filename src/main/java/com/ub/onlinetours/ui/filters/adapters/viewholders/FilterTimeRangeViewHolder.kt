/*
 * Shows departure time ranges through a TimeRangeAdapter that shares the selectedDepartureTimes
 * list passed in from outside. bind builds one ItemTimeRange for each entry of the item's params,
 * each carrying the filter key and the current value. It then replaces the adapter's list with
 * these entries and refreshes it without change animations.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import com.ub.onlinetours.databinding.ItemHelpSocialBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.models.ItemTimeRange
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel

class FilterTimeRangeViewHolder(
    private val binding: ItemHelpSocialBinding,
    private val onFilterChooseListener: IFilterChooseListener?,
    private val selectedDepartureTimes: java.util.ArrayList<SelectedTimeRangeModel>,
    showClearFilter: () -> Unit,
) : FilterViewHolder(binding.rootView) {

    /**
     * Runs showClearFilter once, when the holder is created, and not on each bind.
     */
    init {
        showClearFilter.invoke()
    }

    override fun bind(model: SearchFiltersItem) {

        val item = model as SearchFiltersItem.TimeRangeFilterItem

        val selectedTimeRange = selectedDepartureTimes
        val onFilterChooseListener = onFilterChooseListener
        val adapter = TimeRangeAdapter(onFilterChooseListener, selectedTimeRange)
        binding.recyclerSocial.adapter = adapter
        binding.recyclerSocial.itemAnimator = null

        // A null key becomes an empty string and a null value an empty list. If params is null,
        // the adapter keeps the list it started with.
        val timeRange = item.params?.map {
            ItemTimeRange(
                item.key ?: "",
                it,
                item.value ?: arrayListOf()
            )
        }

        if (timeRange != null) {
            (adapter.timeRange as ArrayList<ItemTimeRange>).clear()
            (adapter.timeRange as ArrayList<ItemTimeRange>).addAll(timeRange)
            adapter.notifyDataSetChanged()
        }
    }
}
