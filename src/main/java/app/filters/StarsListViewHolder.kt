/*
 * Binds the star rating filter: a title and a nested list of options, rebuilt on each bind from
 * the model's current value. Picks go through a FilterSelectionHandler made for this holder and
 * model.
 */
package app.filters

import androidx.recyclerview.widget.LinearLayoutManager
import app.hotelsearch.filter.BooleanFilterAdapter
import filtering.FilterListener
import app.ui.binding2.ListHeaderBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

internal class StarsListViewHolder(
    val binding: ListHeaderBinding,
    val filterCallback: FilterListener?

) : FilterViewHolder(binding.root) {

    override fun bind(model: SearchFiltersItem) {
        model as SearchFiltersItem.StarsListFilterItem

        binding.titleView.text = model.title

        // The handler is recreated on each bind, so picks apply to the model being shown rather
        // than one bound earlier.
        val selectionHandler = FilterSelectionHandler(this, model)
        val adapter = BooleanFilterAdapter(
            model.value,
            model.params?.list.orEmpty(),
            selectionHandler)
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(itemView.context)
    }
}

// The stars row's views as SearchFiltersAdapter builds its binding.
private val ListHeaderBinding.titleView get() = toolbar
private val ListHeaderBinding.listView get() = seat
