/*
 * Maps each SearchFiltersItem subtype to a view type number and then to a matching filter view
 * holder, which binds the item itself. getItemViewType and onCreateViewHolder must use the same
 * numbers, and an unlisted subtype or number throws IllegalStateException. filterListener and
 * showClearFilter are handed to holders when they are created, so the listener should be set
 * before the list starts creating holders.
 */
package filters

import ui.common.adapter.BaseItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import app.ui.binding2.ContainerBinding
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.MultiViewBinding
import app.ui.binding2.RangeFilterBinding
import app.ui.binding2.RecyclerLabelBinding
import holders.BooleanBlocksViewHolder
import app.filters.BooleanFilterViewHolder
import app.filters.FilterViewHolder
import holders.MultipleBooleanFilterViewHolder
import app.filters.RangeFilterViewHolder
import app.filters.RatingFilterViewHolder
import app.filters.TimeRangeViewHolder
import filtering.FilterListener

/**
 * Only the time range holder receives showClearFilter.
 */
class SearchFiltersAdapter(val showClearFilter: () -> Unit) : BaseItemAdapter() {
    /**
     * The whole list is passed to TimeRangeViewHolder, while view types and binding read items
     * through getItem from the base adapter.
     */
    val items = ArrayList<SearchFiltersItem>()
    /**
     * Each holder receives the value current at its creation, so reassigning this later does not
     * reach holders that already exist.
     */
    var filterListener: FilterListener? = null

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchFiltersItem.TimeRangeFilterItem -> 6
            is SearchFiltersItem.RangeFilterItem -> 1
            is SearchFiltersItem.RatingListFilterItem -> 5
            is SearchFiltersItem.SingleBooleanListFilterItem -> 8
            is SearchFiltersItem.MultipleBooleanListFilterItem -> 2
            is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> 7
            else -> throw IllegalStateException("view type not create")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This assumes each holder built below is a FilterViewHolder, and any other type would
        // fail this cast.
        val vh = holder as FilterViewHolder
        vh.bind(getItem(position) as SearchFiltersItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            6 -> {
                // inflate the layout and bind its required RecyclerView
                val view = inflater.inflate(2131558606, parent, false)
                // A missing child yields null, which becomes an exception naming the resource, so
                // a layout mismatch fails as soon as the holder is created.
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363496) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363496)
                    )
                // This cast needs the inflated root to be a LinearLayout.
                TimeRangeViewHolder(
                    RecyclerLabelBinding(
                        view as LinearLayout,
                        recyclerView,
                        1
                    ), filterListener, items, showClearFilter
                )
            }
            1 -> RangeFilterViewHolder(RangeFilterBinding.inflate(inflater, parent), filterListener, true)
            5 -> RatingFilterViewHolder(MultiViewBinding.inflateTabbed(inflater, parent), filterListener)
            8 -> BooleanFilterViewHolder(ItemHeaderBinding.inflateList(inflater, parent),
                filterListener, true)
            2 -> MultipleBooleanFilterViewHolder(ItemHeaderBinding.inflateList(inflater,
                parent), filterListener, showFolding = true)
            7 -> {
                // inflate the layout and bind its required RecyclerView
                val view = inflater.inflate(2131558604, parent, false)
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362148) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362148)
                    )
                // This cast needs the inflated root to be a ConstraintLayout.
                BooleanBlocksViewHolder(ContainerBinding(view as ConstraintLayout,
                    recyclerView, 4), filterListener)
            }
            else -> throw IllegalStateException("view holder not create")
        }
    }
}
