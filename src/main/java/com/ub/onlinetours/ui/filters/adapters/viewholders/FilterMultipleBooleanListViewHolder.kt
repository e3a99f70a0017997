/*
 * Binds a multiple-choice filter item. It hides the title for fast filters and fills a vertical
 * RecyclerView with a MultipleBooleanListFilterAdapter. The model's value list is the same object
 * the adapter and the toggle callback use, so each check or uncheck changes the model directly.
 * The callback then sends a copy of the selection to the listener and redraws the row that was
 * touched.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.filters.adapters.MultipleBooleanListFilterAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener

class FilterMultipleBooleanListViewHolder(val binding: ViewToolbarBinding, val onFilterChooseListener: IFilterChooseListener?, val isFastFilter: Boolean?) : FilterViewHolder(
    binding.textBlock
) {
    override fun bind(model: SearchFiltersItem) {
        // The cast throws ClassCastException if any other SearchFiltersItem subtype is bound to
        // this holder.
        val data = model as SearchFiltersItem.MultipleBooleanListFilterItem
        val value = data.value
        val list = data.params?.list ?: emptyList()
        binding.apply{
            if (isFastFilter == true) {
                title.visibility = View.GONE
                rootView.visibility = View.GONE
            } else {
                title.text = data.title
                title.visibility = View.VISIBLE
                rootView.visibility = View.GONE
            }

            // With no value, a new empty list is stored in data.value first, so later adds change
            // the model itself; e.g. value null gives selected = [] and data.value is that same
            // list.
            val selected = value ?: mutableListOf<String>().also { data.value = it }
            // lateinit lets the toggle lambda refer to the adapter it is passed into; the lambda
            // only reads it when a row is toggled, after the assignment.
            lateinit var adapter: MultipleBooleanListFilterAdapter
            adapter = MultipleBooleanListFilterAdapter(
                selected,
                list,
                { index, id, checked ->
                    if (checked) selected.add(id) else selected.remove(id)
                    // The model is updated before notifying, so a rebind shows the new choice; an
                    // empty choice is sent as no value.
                    onFilterChooseListener?.filterSelected(data.key, selected.toMutableList().takeIf { it.isNotEmpty() }, checked, "")
                    // Only the toggled row is redrawn, at the index the adapter passed to the
                    // callback.
                    adapter.notifyItemChanged(index)
                }
            )
            (rightIcon as RecyclerView).adapter = adapter
            (rightIcon as RecyclerView).layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
