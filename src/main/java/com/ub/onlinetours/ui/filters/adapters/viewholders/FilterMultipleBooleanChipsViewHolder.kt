/*
 * Binds a multi-select filter shown as chips in a flow layout. The filter's value list is shared
 * with the chip adapter, so each tap edits it in place, then the listener receives a copy and the
 * tapped chip is redrawn.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import android.view.View
import com.ub.onlinetours.databinding.RvFilterTypeStartBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.filters.adapters.MultipleBooleanChipsFilterAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.views.flowlayout.FlowLayoutManager

class FilterMultipleBooleanChipsViewHolder(
    val binding: RvFilterTypeStartBinding,
    val onFilterChooseListener: IFilterChooseListener?
) : FilterViewHolder(binding.root) {

    private val isFastFilter: Boolean? = false

    override fun bind(model: SearchFiltersItem) {
        val filter = model as SearchFiltersItem.MultipleBooleanChipsFilterItem
        if (isFastFilter == true) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = filter.title
            binding.title.visibility = View.VISIBLE
        }
        // A missing value is replaced by a new list stored back on the filter, so later binds
        // reuse that same list.
        val currentSelected = filter.value ?: mutableListOf<String>().also { filter.value = it }
        // Declared before the callback so the callback can refer to the adapter built after it.
        var checkboxTypeAdapter: MultipleBooleanChipsFilterAdapter? = null
        // An emptied selection is reported as null: with ["a"] selected, unchecking "a" sends null
        // and false.
        val onCheckedChange = { position: Int, id: String, isSelected: Boolean ->
            if (isSelected) currentSelected.add(id) else currentSelected.remove(id)
            onFilterChooseListener?.filterSelected(filter.key, currentSelected.toMutableList().takeIf { it.isNotEmpty() }, isSelected, "")
            checkboxTypeAdapter?.notifyItemChanged(position)
            Unit
        }
        val items = filter.params?.list ?: emptyList()
        checkboxTypeAdapter = MultipleBooleanChipsFilterAdapter(currentSelected, items, onCheckedChange)
        with(binding.otherCheckboxes) {
            layoutManager = FlowLayoutManager(itemView.context)
            adapter = checkboxTypeAdapter
        }
    }
}
