/*
 * Binds a departure time filter as a list with one entry per time range in the model. All entries
 * share the filter key and the current list of chosen values. The selected times and the listener
 * are handed to the adapter as given.
 */
package app.filters

import app.adapters.MultiTypeAdapter
import filtering.FilterListener
import app.ui.binding2.RecyclerLabelBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.models.ItemTimeRange
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel

internal class TimeRangeViewHolder(
    val binding: RecyclerLabelBinding,
    val filterCallback: FilterListener?,
    val selectedDepartureTimes: ArrayList<SelectedTimeRangeModel>,
    showClearFilter: () -> Unit,
) : FilterViewHolder(binding.root) {

    /**
     * Runs once when the holder is created, not on each bind.
     */
    init {
        showClearFilter()
    }

    override fun bind(model: SearchFiltersItem) {
        model as SearchFiltersItem.TimeRangeFilterItem

        val adapter = MultiTypeAdapter(filterCallback, selectedDepartureTimes)
        binding.recyclerView.adapter = adapter
        // With no item animator, the full reload below does not animate.
        binding.recyclerView.itemAnimator = null

        // A null key becomes an empty string and a null value becomes a new empty list. With null
        // params the freshly built adapter is left empty.
        val items = model.params?.map {
            ItemTimeRange(
                model.key ?: "",
                it,
                model.value ?: mutableListOf()
            )
        }

        items?.let {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
}
