/*
 * Shows a bottom sheet where the user edits hotel or tour search filters and then applies them.
 * The extension function builds the argument bundle through newInstance, and onCreate reads that
 * bundle back into fields and hands the hotel data to the Moxy presenter. Edits from the filter
 * list and the chip row change the presenter's currentSelectedFilters map and the item values in
 * presenter.filters, then call actualizeFilters; the view interface methods below redraw the lists
 * and the apply button. Apply copies the selection into FilterService, rebuilds its request
 * params, posts a "FILTER_CHANGE" fragment result and closes the sheet.
 */
package com.ub.onlinetours.ui.filters.dialogs

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import androidx.fragment.app.Fragment
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import android.app.Dialog
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogToursFilterRootBinding
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.ui.filters.adapters.FilterParamsAdapter
import com.ub.onlinetours.ui.filters.adapters.SelectedFilterAdapter
import com.ub.onlinetours.ui.filters.adapters.views.SpaceDividerDecoration
import com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IChipListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import com.ub.onlinetours.utils.getCurrentFilterParams
import java.util.ArrayList
import moxy.ktx.moxyPresenter

fun Fragment.showHotelFilterDialog(
    filters: List<SearchFiltersItem>?,
    searchId: String?,
    count: Int,
    token: String?
) {
    // Nothing is shown without a search id or with a null or empty filter list.
    searchId ?: return
    if (filters.isNullOrEmpty()) return

    val existingDialog = parentFragmentManager.findFragmentByTag("HotelSearchFilterBottomDialog")

    // Looking up the tag first keeps a second tap from stacking another sheet while one is still
    // attached.
    if (existingDialog == null || !existingDialog.isAdded) {
        // The dialog gets a fresh list built from each item's copy() rather than the caller's list
        // itself.
        val filtersCopy = ArrayList<SearchFiltersItem?>()
        filters.forEach { filter ->
            filtersCopy.add(filter.copy())
        }

        // This entry point always opens the hotel variant, with hotel id 0 and an empty hotel
        // name.
        FilterBottomDialog.newInstance(
            filtersCopy,
            searchId,
            count,
            "HOTEL",
            0,
            "",
            token
        ).show(parentFragmentManager, "HotelSearchFilterBottomDialog")
    }
}

class FilterBottomDialog : BaseBottomSheetFragment(), View.OnClickListener, IFilterChooseListener,
    IHotelSearchFilterView, IChipListener {
    companion object {
        private const val ARG_FILTER_LIST = "arg_filters"
        private const val ARG_SEARCH_ID = "arg_search_id"
        private const val ARG_COUNT = "arg_count"
        private const val ARG_SEARCH_TYPE = "arg_search_type"
        private const val ARG_HOTEL_ID = "arg_hotel_id"
        private const val ARG_HOTEL_NAME = "arg_hotel_name"
        private const val ARG_HOTEL_ENTRY_POINT_TYPE = "arg_hotel_entry_point_type"

        fun newInstance(
            paramsList: ArrayList<SearchFiltersItem?>,
            searchId: String,
            count: Int,
            searchType: String,
            hotelId: Int?,
            hotelName: String?,
            hotelEntryPointType: String?
        ): FilterBottomDialog {
            val filterDialog = FilterBottomDialog()
            val arguments = Bundle()
            // The list is wrapped in a new ArrayList so the bundle holds a Serializable list of
            // its own.
            arguments.putSerializable(ARG_FILTER_LIST, ArrayList(paramsList))
            arguments.putString(ARG_SEARCH_ID, searchId)
            arguments.putInt(ARG_COUNT, count)
            arguments.putString(ARG_HOTEL_NAME, hotelName)
            arguments.putString(ARG_HOTEL_ENTRY_POINT_TYPE, hotelEntryPointType)
            // The value is a String, so the getString call in onCreate can read it back.
            arguments.putSerializable(ARG_SEARCH_TYPE, searchType)
            // When hotelId is null the key is left out, and getInt in onCreate then yields 0.
            if (hotelId != null) {
                arguments.putInt(ARG_HOTEL_ID, hotelId)
            }
            filterDialog.arguments = arguments
            return filterDialog
        }
    }

    val binding: DialogToursFilterRootBinding by viewBinding(DialogToursFilterRootBinding::bind)
    /**
     * Filters as read from the arguments; onViewCreated passes them on to the presenter.
     */
    private var filters: ArrayList<SearchFiltersItem?>? = null
    /**
     * The adapters are built lazily on first use and report taps back to this fragment through
     * their listener fields.
     */
    private val currentFilterAdapter by lazy {
        FilterParamsAdapter().apply {
            onFilterChooseListener = this@FilterBottomDialog
        }
    }
    private val selectedFilterAdapter by lazy { SelectedFilterAdapter().apply { chipListener = this@FilterBottomDialog } }
    private var searchId: String = ""
    private var hotelId: Int? = 0
    private var hotelName: String? = null
    private var hotelEntryPointType: String = "from_search"
    private var count: Int = 0
    private var searchType: SearchType = SearchType.TOUR

    private val presenter by moxyPresenter {
        HotelSearchFilterPresenter()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Android 13 and later use the typed getSerializable overload; older versions use the
            // deprecated untyped one, which is why the deprecation warning is suppressed.
            filters = (when {
                SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(
                    ARG_FILTER_LIST,
                    ArrayList<SearchFiltersItem>()::class.java
                )

                else -> it.getSerializable(ARG_FILTER_LIST)
            } as? List<*>)?.filterIsInstanceTo<SearchFiltersItem, ArrayList<SearchFiltersItem?>>(ArrayList())
            searchId = it.getString(ARG_SEARCH_ID) ?: ""
            count = it.getInt(ARG_COUNT)
            val searchType = it.getString(
                ARG_SEARCH_TYPE,
                "TOUR"
            )
            // The name is matched case-insensitively, so "HOTEL" selects SearchType.HOTEL; an
            // unknown name falls back to TOUR.
            this.searchType = SearchType.values().find { it.name.equals(searchType, ignoreCase = true) } ?: SearchType.TOUR
            hotelId = it.getInt(ARG_HOTEL_ID)
            hotelName = it.getString(ARG_HOTEL_NAME, "")
            hotelEntryPointType = it.getString(ARG_HOTEL_ENTRY_POINT_TYPE, "from_search")

            // The presenter needs these fields before any filter change, because actualizeFilters
            // and the apply analytics read them.
            presenter.hotelId = hotelId
            presenter.hotelName = hotelName
            presenter.hotelEntryPointType = hotelEntryPointType
        } ?: dialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and touches outside the sheet don't dismiss it; only the close and apply
        // buttons do.
        isCancelable = false
        dialog.setOnShowListener {
            dialog as BottomSheetDialog
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tours_filter_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null entries are removed before the presenter gets the list, and a missing list becomes
        // empty.
        presenter.filters = filters?.filterNotNull() ?: emptyList()
        with(binding) {
            closeButton.setOnClickListener(this@FilterBottomDialog)
            tvFilterClear.setOnClickListener(this@FilterBottomDialog)
            btnFilterApply.setOnClickListener(this@FilterBottomDialog)
            selectedFilterContainer.layoutManager = LinearLayoutManager(
                view.context,
                RecyclerView.HORIZONTAL,
                false
            )
            selectedFilterContainer.adapter = selectedFilterAdapter
            // Item animators are turned off on both lists, so the full notifyDataSetChanged
            // refreshes redraw at once.
            selectedFilterContainer.itemAnimator = null
            filterContainer.layoutManager = LinearLayoutManager(
                view.context,
                RecyclerView.VERTICAL,
                false
            )
            filterContainer.setHasFixedSize(true)
            filterContainer.addItemDecoration(
                SpaceDividerDecoration(
                    filterContainer.context,
                    ContextCompat.getColor(
                        filterContainer.context,
                        R.color.BorderSecondary
                    )
                )
            )
            filterContainer.adapter = currentFilterAdapter
            filterContainer.itemAnimator = null
            // A field that keeps focus while its row scrolls off can hold the soft keyboard open.
            filterContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Drop the focus from an edited field once the list scrolls
                    if (dy != 0) {
                        recyclerView.findFocus()?.clearFocus()
                    }
                }
            })
            setupHandler(topBarContainer)
            // A selection already stored in the service seeds the presenter's working map, so the
            // sheet opens with the filters applied last time; an empty service leaves the map as
            // it is.
            if (presenter.getFilterService().currentFilters.isNotEmpty()) {
                with(presenter.currentSelectedFilters) {
                    clear()
                    putAll(presenter.getFilterService().currentFilters)
                }
            }
            // The button starts with the count passed in the arguments.
            updateApplyButton(count, searchType)
        }
    }

    /**
     * Picks a hotel or tour plural resource and passes count both as the quantity and as the
     * format argument; with 5 the text uses the plural form for 5 and shows the number 5.
     */
    override fun updateApplyButton(count: Int, searchType: SearchType) {
        val modelsCountInText: Int = count
        val counterInText: Int =
            if (searchType == SearchType.HOTEL) {
                R.plurals.hotel_filter_counter
            } else {
                R.plurals.tour_filter_counter
            }
        val countInText: String =
            AppComponentRegistry.appComponent.context.resources.getQuantityString(
                counterInText,
                modelsCountInText,
                modelsCountInText
            )
        binding.btnFilterApply.setText(countInText)
    }

    override fun filterSelected(key: String, value: Any?, isMultiple: Boolean?, keyAirports: String) {
        // A null isMultiple is reported as false.
        presenter.sendAnalyticsParams(key, value, searchType, isMultiple ?: false)
        // A null value removes the key and any other value is stored under it, so the map keeps
        // one entry per filter key.
        presenter.currentSelectedFilters.apply {
            if (value == null) {
                if (containsKey(key)) {
                    remove(key)
                }
            } else {
                if (containsKey(key)) {
                    replace(key, value)
                } else {
                    put(key, value)
                }
            }
        }
        // Every selection change asks the presenter to recompute the filters for the current
        // search.
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun filterPriceSelected(
        key: String,
        value: RangeParams?,
        type: PriceType
    ) {
        // The price analytics value marks which side changed: FROM with from = 1000 gives "1000;",
        // TO with to = 5000 gives ";5000", and a cleared price gives "".
        var analyticsValue: String? = null
        value?.let {
            analyticsValue = when (type) {
                PriceType.FROM -> {
                    "${it.from};"
                }

                PriceType.TO -> {
                    ";${it.to}"
                }
            }
        } ?: run {
            analyticsValue = ""
        }

        presenter.sendAnalyticsParams(key, analyticsValue, searchType, true)
        presenter.currentSelectedFilters.apply {
            if (value == null) {
                if (containsKey(key)) {
                    remove(key)
                }
            } else {
                if (containsKey(key)) {
                    replace(key, value)
                } else {
                    put(key, value)
                }
            }
        }
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun filterRemoved(key: String, keyAirports: String) {
        // The event name is the uppercased key plus "_OFF", so "stars" becomes "STARS_OFF".
        presenter.sendEventClickFilter("${key.uppercase()}_OFF", null, searchType)
        presenter.currentSelectedFilters.apply {
            if (containsKey(key)) {
                remove(key)
            }
        }
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    /**
     * The adapter gets the new list without nulls and is redrawn in full; since chip removal and
     * clear-all also end up here through the presenter's view state, each of them also triggers
     * actualizeFilters.
     */
    override fun onUpdateList(list: List<*>?) {
        currentFilterAdapter.update(list?.filterNotNull() ?: emptyList())
        currentFilterAdapter.notifyDataSetChanged()
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun onShowProgressDialog() {}

    override fun onHideProgressDialog() {}

    override fun updateFavoritesCounter(count: Int) {}

    override fun setLoaderButton(show: Boolean) {
        // OLTButton.setLoader(false) shows the loader and disables the button; true restores it.
        binding.btnFilterApply.setLoader(!show)
    }

    /**
     * Only SelectedFilterModel entries become chips, and the chip row is hidden when there are
     * none.
     */
    override fun onUpdateSelectedFilters(filterList: ArrayList<Any>) {
        val selectedFilterChipList = filterList.filterIsInstance<SelectedFilterModel>()
        binding.selectedFilterContainer.visibility =
            if (selectedFilterChipList.isEmpty()) View.GONE else View.VISIBLE
        selectedFilterAdapter.update(selectedFilterChipList)
        selectedFilterAdapter.notifyDataSetChanged()
        if (selectedFilterChipList.isNotEmpty()) {
            // Scrolling is posted so that it runs after the new chips are laid out, which brings
            // the last chip into view.
            binding.selectedFilterContainer.post {
                binding.selectedFilterContainer.scrollToPosition(selectedFilterChipList.size - 1)
            }
        }
    }

    /**
     * The chip's type string chooses how to undo it, and data.index must point at an item of the
     * matching subclass in presenter.filters, or the cast fails. Multi-value types drop only the
     * chip's value and remove the key once no values are left; single-value types reset the item
     * and remove the key at once. An unknown type changes nothing, but the list is still
     * refreshed.
     */
    override fun onRemoveChipClick(data: SelectedFilterModel) {
        val stringList: ArrayList<String> = ArrayList()
        val isRangeFilter = data.type == "range"
        val isStarsFilter = data.type == "stars"
        val isBooleanFilter = data.type == "bool"
        val isRatingFilter = data.type == "rating"
        val isMultipleBoolean = data.type == "multiple_bool_list"
        val isSingleBooleanList = data.type == "single_bool_list"
        val isSingleSideRangeFilter = data.type == "single_side_range"
        val isMultipleBooleanChips = data.type == "multiple_bool_chips"
        presenter.currentSelectedFilters.apply {
            if (isStarsFilter) {
                // A new list without the chip's star value replaces the item's value, so a list
                // shared with another object is not edited in place.
                val filterItem = (presenter.filters[data.index]) as SearchFiltersItem.StarsListFilterItem
                filterItem.value?.let { stars ->
                    stringList.addAll(stars)
                    stringList.remove(data.value)
                    (presenter.filters[data.index] as SearchFiltersItem.StarsListFilterItem).value = stringList
                }
                presenter.setValueList(data.value, data.key)
                (presenter.filters[data.index] as SearchFiltersItem.StarsListFilterItem).value?.let { stars ->
                    if (stars.isEmpty()) {
                        (presenter.filters[data.index] as SearchFiltersItem.StarsListFilterItem).value = null
                        this.remove(data.key)
                    }
                }
            } else if (isRangeFilter) {
                (presenter.filters[data.index] as SearchFiltersItem.RangeFilterItem).value =
                    RangeParams(null, null)
                this.remove(data.key)
            } else if (isRatingFilter) {
                (presenter.filters[data.index] as SearchFiltersItem.RatingListFilterItem).value = null
                this.remove(data.key)
            } else if (isBooleanFilter) {
                (presenter.filters[data.index] as SearchFiltersItem.BooleanFilterItem).value = null
                this.remove(data.key)
            } else if (isSingleSideRangeFilter) {
                (presenter.filters[data.index] as SearchFiltersItem.SingleSideRangeFilterItem).value = null
                this.remove(data.key)
            } else if (isSingleBooleanList) {
                (presenter.filters[data.index] as SearchFiltersItem.SingleBooleanListFilterItem).value = null
                this.remove(data.key)
            } else if (isMultipleBoolean) {
                (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanListFilterItem).value?.remove(data.value)
                presenter.setValueList(data.value, data.key)
                (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanListFilterItem).value?.let { stars ->
                    if (stars.isEmpty()) {
                        (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanListFilterItem).value = null
                        this.remove(data.key)
                    }
                }
            } else if (isMultipleBooleanChips) {
                (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value?.remove(data.value)
                presenter.setValueList(data.value, data.key)
                (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value?.let { stars ->
                    if (stars.isEmpty()) {
                        (presenter.filters[data.index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = null
                        this.remove(data.key)
                    }
                }
            }
        }
        // Routed through the presenter's view state, which Moxy forwards to this view's
        // onUpdateList.
        presenter.viewState.onUpdateList(presenter.filters)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter_clear -> {
                presenter.currentSelectedFilters.clear()
                // The copy holds the same item objects, so resetting them here also resets the
                // items in presenter.filters.
                val filtersList = ArrayList(presenter.filters)
                filtersList.forEach { filter ->
                    when (filter) {
                        is SearchFiltersItem.BooleanFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.SingleBooleanListFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.RatingListFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.StarsListFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.SingleSideRangeFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.MultipleBooleanChipsFilterItem -> {
                            filter.value = null
                        }

                        is SearchFiltersItem.RangeFilterItem -> {
                            // Range items are reset to an empty RangeParams instead of null.
                            filter.value = RangeParams(null, null)
                        }

                        else -> {}
                    }
                }
                presenter.viewState.onUpdateList(filtersList)
            }

            R.id.closeButton -> {
                dismiss()
            }

            R.id.btn_filter_apply -> {
                // The focused field is cleared and the keyboard hidden, then focus moves to the
                // root, so no edit field keeps focus when the sheet closes.
                val view = dialog?.currentFocus ?: requireView().findFocus()
                if (view != null) {
                    view.clearFocus()
                    val inputManager = requireContext().getSystemService<InputMethodManager>()
                    inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                binding.root.isFocusableInTouchMode = true
                binding.root.requestFocus()
                // The analytics event depends on whether the hotel flow was entered from the map
                // or from the search list.
                if (presenter.hotelEntryPointType == "from_map") {
                    (presenter.metricaEventMapScreen as app.analytics3.HotelEventTracker).trackHotel(
                        null,
                        "CLICK_FILTERS_SCREEN_FROM_MAP_SEARCH",
                        null,
                        presenter.hotelEntryPointType
                    )
                } else {
                    presenter.metricaEventCommonClick.analyticsManager.trackEvent("CLICK_FILTERS_SCREEN_FROM_HOTELS_SEARCH")
                }
                // The selection has to be stored first, because the request params are then built
                // from the service's currentFilters.
                presenter.getFilterService().updateCurrentFilters(presenter.currentSelectedFilters)
                presenter.getFilterService().setRequestParams(getCurrentFilterParams(presenter.getFilterService().currentFilters))
                // The empty "FILTER_CHANGE" result lets the parent fragment know that the applied
                // filters changed.
                parentFragmentManager.setFragmentResult("FILTER_CHANGE", bundleOf())
                dismiss()
            }
        }
    }
}
