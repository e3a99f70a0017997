/*
 * Shows one group of tour filters in a bottom sheet, lets the user pick values, and on apply
 * commits them and sends an analytics event. The presenter receives the filter list and calls back
 * onUpdateList, which sets the sheet's title and fills the adapter. The adapter reports picks
 * through filterSelected and filterRemoved, which stage them as current selected filters in the
 * presenter's toursGroupFilterService. When the view is created, the staged selection is reset and
 * seeded from the committed filters, which change only on apply. Apply commits the staged map,
 * builds the event from presenter.filters, sets a fragment result under
 * "TOUR_GROUP_FAST_FILTER_DIALOG" and dismisses the sheet.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFastFilterFullscreenBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter.FastFilterDialogAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter

import moxy.ktx.moxyPresenter

class TourGroupFastFilterBottomDialog : BaseBottomSheetDialogFragment(), IFilterChooseListener, HotelSearchFastFilterView {
	/**
	 * Bound to the view inflated in onCreateView, so it is usable only between onCreateView and
	 * onDestroyView.
	 */
	private val binding by viewBinding(DialogFastFilterFullscreenBinding::bind)

	/**
	 * Created once per fragment and reused across view re-creations; its clear callback resets
	 * every time range filter, and picks come back through this dialog's listener methods.
	 */
	private val currentFilterAdapter by lazy {
		FastFilterDialogAdapter { clearTimeRangeFilters() }.apply {
			onFilterChooseListener = this@TourGroupFastFilterBottomDialog
		}
	}

	// A sheet re-created by the system has lost filterList; the list is then read from its
	// arguments under "FILTER_LIST", where its caller puts it as well.
	@Suppress("DEPRECATION")
	private val presenter: TourGroupFilterPresenter by moxyPresenter {
		TourGroupFilterPresenter(
			this.filterList ?: requireArguments().getParcelableArrayList("FILTER_LIST")!!,
			arguments?.getInt("EXTRA_HOTEL_ID"),
			arguments?.getString("EXTRA_HOTEL_NAME"),
			arguments?.getString("HOTEL_ENTRY_POINT_TYPE", "from_search")
				?: "from_search"
		)
	}

	/**
	 * Set by the caller before showing; it is read once, when the presenter is first created.
	 */
	var filterList: List<SearchByIdResponseModel.SearchFiltersItem>? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).also { dialog ->
			isCancelable = false

			dialog.setOnShowListener { dialogInterface ->
				val bottomSheetDialog = dialogInterface as? BottomSheetDialog ?: return@setOnShowListener

// Get screen height
				val screenHeight = Resources.getSystem().displayMetrics.heightPixels
				val desiredHeight = (screenHeight * 0.90).toInt() // 90% of screen height
				bottomSheetDialog.behavior.apply {
					// For example, a 2000 px tall display gives a peek height of 1800 px.
					peekHeight = desiredHeight
					// Together with isCancelable = false, the sheet can't be dragged away, so it
					// closes only through the close or apply buttons.
					state = BottomSheetBehavior.STATE_EXPANDED
					isHideable = false
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.dialog_fast_filter_fullscreen, container, false)
	}

	override fun onDestroyView() {
		// The adapter outlives the view, so it is detached here to keep the RecyclerView from
		// being held past the view's life.
		binding.filterRecycler.adapter = null
		super.onDestroyView()
	}

	override fun onUpdateList(filterList: List<SearchByIdResponseModel.SearchFiltersItem>) {
		// The title comes only from the first item, so an empty list throws
		// IndexOutOfBoundsException and an unlisted subtype throws IllegalStateException.
		val searchTitle: String? = when (val filter = filterList[0]) {
			is SearchByIdResponseModel.SearchFiltersItem.RangeFilterItem -> filter.fastTitle
			is SearchByIdResponseModel.SearchFiltersItem.RatingListFilterItem -> filter.fastTitle
			is SearchByIdResponseModel.SearchFiltersItem.SingleBooleanListFilterItem -> filter.title
			is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanListFilterItem -> filter.fastTitle
			is SearchByIdResponseModel.SearchFiltersItem.TimeRangeFilterItem -> filter.fastTitle
			is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> filter.fastTitle
			else -> error("view type not create")
		}
		binding.textView2.text = searchTitle
		currentFilterAdapter.update(filterList)
		currentFilterAdapter.notifyDataSetChanged()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.filterRecycler.adapter = currentFilterAdapter
		// With no animator, the full refresh in onUpdateList redraws rows without change
		// animations.
		binding.filterRecycler.itemAnimator = null
		binding.closeButton.setOnClickListener {
			dismissAllowingStateLoss()
		}

		// Clearing first and then copying in the committed filters makes each opening start from
		// the applied state.
		presenter.toursGroupFilterService._currentSelectedFilters.value = emptyMap()

		if (presenter.toursGroupFilterService.currentFilters.value.isNotEmpty()) {
			presenter.toursGroupFilterService.putAllCurrentSelectedFilters(presenter.toursGroupFilterService.currentFilters.value)
		}

		binding.applyFastFilter.setOnClickListener {
			// Without a "FILTER_KEY" argument, the apply button does nothing, not even dismiss.
			val key = arguments?.getString("FILTER_KEY")

			if (key != null) {
				presenter.toursGroupFilterService.updateFilters(presenter.toursGroupFilterService.currentSelectedFilters.value)

				val filters = presenter.toursGroupFilterService.currentFilters.value.toMutableMap()
				val list = arrayListOf<Any>()
				// Values from every handled filter collect in list, but metricsKey ends up as the
				// key of the last handled filter in presenter.filters.
				var metricsKey = ""

				for (f in presenter.filters) {
					when (f) {
						is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanListFilterItem -> {
							metricsKey = f.key
							f.params?.list?.forEach { hotelFilter ->
								if (((filters[f.key] as? Collection<*>)?.contains(hotelFilter.id)) == true) {
									list.add(hotelFilter.id)
								}
							}
						}

						is SearchByIdResponseModel.SearchFiltersItem.SingleBooleanListFilterItem -> {
							metricsKey = f.key
							f.params?.list?.forEach { hotelFilter ->
								if (filters.containsKey(f.key)) {
									// Single choice selections are stored as a string, and each
									// option counts as selected when its id is a substring of that
									// string.
									val filterKeys = (filters[f.key] as? String) ?: ""
									if (filterKeys.contains(hotelFilter.id)) {
										list.add(hotelFilter.id)
									}
								}
							}
						}

						is SearchByIdResponseModel.SearchFiltersItem.TimeRangeFilterItem -> {
							metricsKey = f.key.orEmpty()
							val filterKeys = (filters[metricsKey] as? MutableList<*>)?.filterNotNull()
							filterKeys?.forEach { filtersItem ->
								if (filtersItem is SelectedTimeRangeModel) {
									// Each chosen range is logged as "timeKey: timeFrom-timeTo".
									val value = "${filtersItem.timeKey}: ${filtersItem.timeFrom}-${filtersItem.timeTo}"
									list.add(value)
								}
							}
						}

						is SearchByIdResponseModel.SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
							metricsKey = f.key.orEmpty()
							// If nothing is stored under this key, the loop skips straight to the
							// next filter.
							val filterKeys = (filters[metricsKey] as? List<*>) ?: continue

							f.blocks?.forEach { block ->
								val selectedModel = filterKeys.filterIsInstance<SelectedMultipleBoolBlocksModel>()
									.firstOrNull { it.blocksKey == block.key }

								val selectedValues = selectedModel?.value ?: emptyList()

								val selectedNames = block.list
									?.filter { it.id in selectedValues }
									?.map { it.id }

								if (selectedNames != null && selectedNames.isNotEmpty()) {
									// For example, ids a and b chosen in block meals give "meals:
									// a, b"; blocks with no chosen ids add nothing.
									list.add("${selectedModel?.blocksKey}: ${selectedNames.joinToString(", ")}")
								}
							}
						}
					}
				}

				// With metricsKey "stars", chosen values give "STARS_ON" with the values joined by
				// "; ", and no values give "STARS_OFF" with a null value.
				if (list.isNotEmpty()) {
					presenter.metricaEventTourScreen.sendEventClickFilter(
						eventName = "${metricsKey.uppercase()}_ON",
						hotelId = presenter.hotelId,
						value = list.joinToString("; "),
						hotelName = presenter.hotelName,
						hotelEntryPointType = presenter.hotelEntryPointType
					)
				} else {
					presenter.metricaEventTourScreen.sendEventClickFilter(
						eventName = "${metricsKey.uppercase()}_OFF",
						hotelId = presenter.hotelId,
						value = null,
						hotelName = presenter.hotelName,
						hotelEntryPointType = presenter.hotelEntryPointType
					)
				}

				// The result bundle is empty; the parent only needs the signal under this key.
				val result = bundleOf()
				parentFragmentManager.setFragmentResult("TOUR_GROUP_FAST_FILTER_DIALOG", result)
				dismissAllowingStateLoss()
			}
		}
		setupHandler(binding.topBarContainer)
	}

	/**
	 * Price selections are ignored by this dialog.
	 */
	override fun filterPriceSelected(key: String, currentSelect: SearchByIdResponseModel.RangeParams?, type: PriceType) {}
	override fun filterSelected(key: String, obj: Any?, isMandatory: Boolean?, keyAirports: String) {
		// A null object means the option was cleared, so the key is removed rather than staged.
		if (obj == null) {
			presenter.removeFilter(key, keyAirports)
			return
		}

		// The "airports" key is always put; any other key replaces its existing staged value or is
		// put if absent.
		if (key == "airports") {
			presenter.toursGroupFilterService.putCurrentSelectedFilter(obj, key)
		} else {
			if (presenter.toursGroupFilterService.currentSelectedFilters.value.contains(key)) {
				presenter.toursGroupFilterService.replaceCurrentSelectedFilter(newValue = obj, key)
			} else {
				presenter.toursGroupFilterService.putCurrentSelectedFilter(obj, key)
			}
		}
	}

	override fun filterRemoved(key: String, keyAirports: String) {
		presenter.removeFilter(key, keyAirports)
	}

	// Resets the value of every time range filter and refreshes the list
	private fun clearTimeRangeFilters() {
		// This shallow copy holds the same items as presenter.filters, so setting value to null
		// also changes the presenter's items.
		val list = ArrayList(presenter.filters)
		list.forEach { item ->
			if (item is SearchByIdResponseModel.SearchFiltersItem.TimeRangeFilterItem) {
				item.value = null
				item.key?.let { presenter.toursGroupFilterService.removeCurrentSelectedFilter(it) }
			}
		}
		// Calls the view state directly, which refreshes this dialog's list through onUpdateList.
		presenter.viewState.onUpdateList(list)
	}

	companion object
}
