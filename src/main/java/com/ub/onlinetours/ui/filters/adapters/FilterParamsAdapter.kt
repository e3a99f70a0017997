/*
 * Shows a list of search filters in a RecyclerView, picking one holder class for each kind of
 * SearchFiltersItem. getItemViewType turns the item's subtype into an integer code,
 * onCreateViewHolder builds the matching holder from that code, and onBindViewHolder hands the
 * item to the holder's bind. Some layouts are built with binding inflate helpers. Others are
 * inflated by hand, and each required child is looked up, so a missing view fails at once with its
 * resource name. The listener is passed into each holder when it is created, so it has to be set
 * before the list first lays out.
 */
package com.ub.onlinetours.ui.filters.adapters

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemFlightBinding
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.databinding.RvFilterTypeStartBinding
import com.ub.onlinetours.databinding.RvFilterTypeUnknownBinding
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterBooleanViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterMultipleBooleanChipsViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterMultipleBooleanListViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterNoneViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterRangeViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterRatingViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterSingleBooleanListViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterSingleSideRangeViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterStarsViewHolder
import com.ub.onlinetours.ui.filters.adapters.viewholders.FilterViewHolder
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.views.switches.SwitchView

class FilterParamsAdapter() :
	BaseListAdapter() {
	/**
	 * View type codes. They must stay distinct and non-zero, because 0 is the fallback code that
	 * routes to the placeholder holder.
	 */
	companion object {
		const val BOOLEAN = 3
		const val MULTIPLE_BOOLEAN_LIST = 2
		const val MULTIPLE_BOOLEAN_CHIPS = 9
		const val SINGLE_BOOLEAN_LIST = 8
		const val RANGE_FILTER = 1
		const val STARS_LIST_FILTER = 4
		const val RATING_LIST_FILTER = 5
		const val SINGLE_SIDE_RANGE_FILTER = 10
	}

	/**
	 * Read only when a holder is created, so holders that already exist keep the old value after a
	 * reassignment.
	 */
	var onFilterChooseListener: IFilterChooseListener? = null

	/**
	 * The item is cast to SearchFiltersItem, so any other item type throws ClassCastException; for
	 * example, a SingleSideRangeFilterItem yields 10, and an unmatched subtype yields 0.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (getItem(position) as SearchFiltersItem) {
			is SearchFiltersItem.RangeFilterItem -> RANGE_FILTER
			is SearchFiltersItem.BooleanFilterItem -> BOOLEAN
			is SearchFiltersItem.MultipleBooleanListFilterItem -> MULTIPLE_BOOLEAN_LIST
			is SearchFiltersItem.RatingListFilterItem -> RATING_LIST_FILTER
			is SearchFiltersItem.StarsListFilterItem -> STARS_LIST_FILTER
			is SearchFiltersItem.SingleBooleanListFilterItem -> SINGLE_BOOLEAN_LIST
			is SearchFiltersItem.MultipleBooleanChipsFilterItem -> MULTIPLE_BOOLEAN_CHIPS
			is SearchFiltersItem.SingleSideRangeFilterItem -> SINGLE_SIDE_RANGE_FILTER
			else -> 0
		}
	}

	/**
	 * Every branch inflates its layout without attaching it to parent, because RecyclerView adds
	 * the item view itself and a view that already has a parent would be rejected.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			RANGE_FILTER -> {
				FilterRangeViewHolder(
					binding = ItemFlightBinding.inflate(
						LayoutInflater.from(parent.context),
						parent
					),
					onFilterChooseListener = onFilterChooseListener,
					false
				)
			}

			// Boolean rows need checker, icon, subtitle, title and title_container, and the layout
			// root must be a FrameLayout, or the cast throws.
			BOOLEAN -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_type_boolean, parent, false)
				val checker = ViewBindings.findChildViewById<SwitchView>(view, R.id.checker)
					?: throw missingViewError(view, R.id.checker)
				val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
					?: throw missingViewError(view, R.id.icon)
				val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
					?: throw missingViewError(view, R.id.subtitle)
				val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
					?: throw missingViewError(view, R.id.title)
				// Only checks that title_container exists and discards the result, so the layout
				// must still contain that view.
				ViewBindings.findChildViewById<LinearLayout>(view, R.id.title_container)
					?: throw missingViewError(view, R.id.title_container)
				FilterBooleanViewHolder(
					// The last argument selects the layout variant of the shared binding class
					binding = ItemFlightBinding(view as FrameLayout, checker, icon, subtitle, title, 8),
					onFilterChooseListener = onFilterChooseListener
				)
			}

			// Stars and chips rows both build RvFilterTypeStartBinding from other_checkboxes and
			// title in a LinearLayout root, but they inflate different layouts and pass different
			// trailing numbers.
			STARS_LIST_FILTER -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_type_start, parent, false)
				val otherCheckboxes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.other_checkboxes)
					?: throw missingViewError(view, R.id.other_checkboxes)
				val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
					?: throw missingViewError(view, R.id.title)
				FilterStarsViewHolder(
					binding = RvFilterTypeStartBinding(view as LinearLayout, otherCheckboxes, title, 0),
					onFilterChooseListener = onFilterChooseListener
				)
			}

			RATING_LIST_FILTER -> {
				FilterRatingViewHolder(
					binding = ItemServicesBinding.inflateFilterTypeRating(
						LayoutInflater.from(parent.context), parent
					),
					onFilterChooseListener = onFilterChooseListener
				)
			}

			// Uses the same inflate helper as SINGLE_BOOLEAN_LIST, so the two differ only in the
			// holder class that fills the row.
			MULTIPLE_BOOLEAN_LIST -> {
				FilterMultipleBooleanListViewHolder(
					binding = ViewToolbarBinding.inflateBoolList(
						LayoutInflater.from(parent.context),
						parent
					),
					onFilterChooseListener = onFilterChooseListener,
					false
				)
			}

			MULTIPLE_BOOLEAN_CHIPS -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.rv_filter_type_multiple_bool_chips, parent, false)
				val otherCheckboxes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.other_checkboxes)
					?: throw missingViewError(view, R.id.other_checkboxes)
				val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
					?: throw missingViewError(view, R.id.title)
				FilterMultipleBooleanChipsViewHolder(
					binding = RvFilterTypeStartBinding(view as LinearLayout, otherCheckboxes, title, 2),
					onFilterChooseListener = onFilterChooseListener
				)
			}

			SINGLE_BOOLEAN_LIST -> {
				FilterSingleBooleanListViewHolder(
					binding = ViewToolbarBinding.inflateBoolList(
						LayoutInflater.from(parent.context),
						parent
					),
					onFilterChooseListener = onFilterChooseListener,
					false
				)
			}

			// A single-side range row needs a value text, a SeekBar and a title under a
			// LinearLayout root.
			SINGLE_SIDE_RANGE_FILTER -> {
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.rv_filter_type_single_side_range, parent, false)
				val rvValueString = ViewBindings.findChildViewById<TextView>(view, R.id.rv_value_string)
					?: throw missingViewError(view, R.id.rv_value_string)
				val seekBar2 = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBar2)
					?: throw missingViewError(view, R.id.seekBar2)
				val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
					?: throw missingViewError(view, R.id.title)
				FilterSingleSideRangeViewHolder(
					binding = ItemServicesBinding(view as LinearLayout, rvValueString, seekBar2, title, 8),
					onFilterChooseListener = onFilterChooseListener
				)
			}

			else -> {
				// The fallback for code 0 and any unknown code inflates a placeholder row with a
				// ConstraintLayout root, and FilterNoneViewHolder gets only its root view.
				val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_type_unknown, parent, false)
					?: throw NullPointerException("rootView")
				val binding = RvFilterTypeUnknownBinding(view as ConstraintLayout, 0)
				FilterNoneViewHolder(binding.root)
			}
		}
	}

	/**
	 * Both casts assume that the holder came from onCreateViewHolder for the same item and that
	 * the list holds only SearchFiltersItem values.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as FilterViewHolder).bind(getItem(position) as SearchFiltersItem)
	}

	/**
	 * Builds the message from the full resource name, so a missing checker reads "Missing required
	 * view with ID: " followed by the package, ":id/checker".
	 */
	private fun missingViewError(view: View, id: Int): NullPointerException =
		NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
