/*
 * Maps each SearchFiltersItem subtype to a numeric view type, builds the matching FilterViewHolder
 * for that number, and binds an item by handing it to that holder's bind. getItemViewType and
 * onCreateViewHolder must agree on the same six codes (1, 2, 5, 6, 7 and 8). Each holder gets the
 * listener as it stands when the holder is created. Time-range holders also get the adapter's
 * shared selectedDepartureTimes list and the showClearFilter callback.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.databinding.ItemHelpSocialBinding
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.databinding.RvBannersItemBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterMultipleBoolBlocksViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterMultipleBooleanListViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterRangeViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterRatingViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterSingleBooleanListViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterTimeRangeViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterViewHolder
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.utils.base.BaseListAdapter

import androidx.viewbinding.ViewBindings

class FastFilterDialogAdapter(private val showClearFilter : () -> Unit) : BaseListAdapter() {
    /**
     * Read only in onCreateViewHolder and passed into each new holder, so it must be set before
     * the list creates its holders; holders made earlier keep whatever value they received.
     */
    var onFilterChooseListener : IFilterChooseListener? = null
    /**
     * The adapter owns this one list and passes the same instance to every time-range holder it
     * creates, so they all share one set of selections; nothing in this adapter clears it.
     */
    private val selectedDepartureTimes = arrayListOf<SelectedTimeRangeModel>()

    override fun getItemViewType(position: Int): Int {
        // Assumes every item in the base list is a SearchFiltersItem; any other item type fails
        // this cast.
        val item = getItem(position) as SearchFiltersItem
        // Any SearchFiltersItem subtype not listed here throws IllegalStateException through
        // error().
        return when (item) {
            is SearchFiltersItem.TimeRangeFilterItem -> {
                6
            }
            is SearchFiltersItem.RangeFilterItem -> {
                1
            }
            is SearchFiltersItem.RatingListFilterItem -> {
                5
            }
            is SearchFiltersItem.SingleBooleanListFilterItem -> {
                8
            }
            is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                2
            }
            is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
                7
            }
            else -> error("view type not create")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as SearchFiltersItem
        // Every holder built in onCreateViewHolder is cast to FilterViewHolder, so binding is the
        // same single call whatever the view type.
        val vh = holder as FilterViewHolder
        vh.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh : FilterViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // The codes must match getItemViewType; for example a RangeFilterItem yields 1 there and
        // gets a FilterRangeViewHolder here.
        when (viewType) {
            6 -> {
                val view = inflater.inflate(R.layout.item_fast_filter_time_range, parent, false)
                // The binding is assembled by hand: the layout is inflated without attaching it to
                // parent, and its recycler child is looked up by ID. If the child is missing, a
                // NullPointerException names the resource.
                val recycler = ViewBindings.findChildViewById(view, R.id.time_range_recycler) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.time_range_recycler)
                    )
                // The layout's root must be a LinearLayout, or this cast fails.
                vh = FilterTimeRangeViewHolder(
                    ItemHelpSocialBinding(view as LinearLayout, recycler, 2),
                    onFilterChooseListener,
                    selectedDepartureTimes,
                    showClearFilter
                ) as FilterViewHolder
            }
            1 -> {
                // Passes true as the third argument, as the boolean-list holders below also do.
                vh = FilterRangeViewHolder(
                    ItemFlightBinding.inflate(inflater, parent),
                    onFilterChooseListener,
                    true
                ) as FilterViewHolder
            }
            5 -> {
                vh = FilterRatingViewHolder(
                    ItemServicesBinding.inflateFilterTypeRating(inflater, parent),
                    onFilterChooseListener
                ) as FilterViewHolder
            }
            8 -> {
                vh = FilterSingleBooleanListViewHolder(
                    ViewToolbarBinding.inflateBoolList(inflater, parent),
                    onFilterChooseListener,
                    true
                ) as FilterViewHolder
            }
            2 -> {
                vh = FilterMultipleBooleanListViewHolder(
                    ViewToolbarBinding.inflateBoolList(inflater, parent),
                    onFilterChooseListener,
                    true
                ) as FilterViewHolder
            }
            7 -> {
                // Uses the same manual-binding pattern as the time-range case, but with the
                // checkbox recycler and a ConstraintLayout root.
                val view = inflater.inflate(R.layout.item_fast_filter_multiple_bool_blocks, parent, false)
                val recycler = ViewBindings.findChildViewById(view, R.id.checkboxes_recycler) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.checkboxes_recycler)
                    )
                // Unlike the time-range holder, this one gets neither the shared selections nor
                // showClearFilter.
                vh = FilterMultipleBoolBlocksViewHolder(
                    RvBannersItemBinding(view as ConstraintLayout, recycler, 4),
                    onFilterChooseListener
                ) as FilterViewHolder
            }
            else -> error("view holder not create")
        }
        return vh
    }
}
