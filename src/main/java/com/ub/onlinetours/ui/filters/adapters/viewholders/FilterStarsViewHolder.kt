/*
 * Shows a star filter as a nested vertical list driven by StarsFilterAdapter, which is built anew
 * on every bind from the item's current value and options. Each change from the adapter is
 * reported to the filter listener, stored back into the item, and then makes this row rebind.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.RvFilterTypeStartBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.filters.adapters.StarsFilterAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.utils.vibrate

internal class FilterStarsViewHolder(
    private val binding: RvFilterTypeStartBinding,
    private val onFilterChooseListener: IFilterChooseListener?
) : FilterViewHolder(binding.rootView) {

    override fun bind(model: SearchFiltersItem) {
        val item = model as SearchFiltersItem.StarsListFilterItem

        binding.title.text = item.title

        val adapter = StarsFilterAdapter(
            item.value,
            item.params?.list ?: emptyList()
        ) { value: List<String>?, star, fromUser ->
            binding.otherCheckboxes.context.vibrate()
            // An empty list clears the filter, while a null list goes to the other branch, where
            // it is reported as selected and the item value becomes null.
            if (value?.isEmpty() == true) {
                onFilterChooseListener?.filterRemoved(item.key, "")
                item.value = null
            } else {
                onFilterChooseListener?.filterSelected(item.key, value, fromUser, "")
                item.value = value?.toMutableList()
            }
            // Rebinds this row so that a fresh adapter picks up the stored value.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }

        binding.otherCheckboxes.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        }
    }
}
