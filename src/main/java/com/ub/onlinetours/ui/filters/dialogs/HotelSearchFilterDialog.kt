/*
 * Bottom-sheet dialog for choosing search filters, with a chip row of current selections above a
 * vertical list of filter rows. onCreate reads the arguments written by newInstance and passes the
 * hotel data to the presenter. onViewCreated hands the filter list to the presenter, wires both
 * lists and asks the presenter to build the list, which it sends back through onUpdateList,
 * onUpdateSelectedFilters and updateApplyButton. Each selection, removal or chip removal goes to
 * the presenter and is then followed by actualizeFilters with the same searchId, searchType and
 * hotelId. Apply posts an empty FILTER_CHANGE result to the parent fragment manager and dismisses
 * the sheet.
 */
package com.ub.onlinetours.ui.filters.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hotelsearch.filter.KeyboardHidingScrollListener
import app.account.BaseBottomSheetFragment
import app.compat.ColorResolver
import com.ub.onlinetours.ui.filters.adapters.SelectedFilterAdapter
import com.ub.onlinetours.ui.filters.adapters.FilterParamsAdapter
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogToursFilterRootBinding
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import decoration.ColorDividerDecoration
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType as FilterPriceType
import app.hotelsearch.listeners.FilterRemoveListener
import moxy.ktx.moxyPresenter
import java.io.Serializable

class HotelSearchFilterDialog :
    BaseBottomSheetFragment(),
    View.OnClickListener,
    IFilterChooseListener,
    FilterRemoveListener,
    IHotelSearchFilterView {
    /**
     * Binds the view returned by onCreateView, which inflates dialog_tours_filter_root, the layout
     * this binding class matches.
     */
    val binding by viewBinding(DialogToursFilterRootBinding::bind)
    private var filters: List<SearchFiltersItem>? = null
    private var searchId: String = ""
    private var count: Int = 0
    /**
     * Stays 0 when no id was passed: newInstance skips the key for a null hotelId, and onCreate
     * reads it with a default of 0.
     */
    private var hotelId: Int? = 0
    private var hotelName: String? = null
    private var hotelEntryPointType: String = "from_search"
    private var searchType: SearchType = SearchType.TOUR

    /**
     * Lazy, so each adapter is built on first use with this dialog as its listener.
     */
    private val currentFilterAdapter: FilterParamsAdapter by lazy { createCurrentFilterAdapter() }
    private val selectedFilterAdapter: SelectedFilterAdapter by lazy { createSelectedFilterAdapter() }

    val presenter by moxyPresenter {
        createPresenter()
    }

    private fun createCurrentFilterAdapter() =
        FilterParamsAdapter().apply {
            listener = this@HotelSearchFilterDialog
        }

    private fun createSelectedFilterAdapter() =
        SelectedFilterAdapter().apply {
            listener = this@HotelSearchFilterDialog
        }

    private fun createPresenter() =
        HotelSearchFilterPresenter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and taps outside the sheet do not close it; the
        // close button and apply do.
        isCancelable = false
        // The show listener is used because the bottom sheet view that handleDialogShow resizes
        // exists only once the dialog is shown.
        dialog.setOnShowListener { handleDialogShow(dialog, it) }
        return dialog
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUpdateSelectedFilters(selectedFilterChipList: ArrayList<Any>) {
        // An empty selection hides the chip row entirely, and no scroll is posted.
        binding.rvSelectedFilters.isVisible = selectedFilterChipList.isNotEmpty()
        selectedFilterAdapter.replaceItems(selectedFilterChipList)
        selectedFilterAdapter.notifyDataSetChanged()
        if (selectedFilterChipList.isNotEmpty()) {
            // The scroll is posted so it runs after the new chips are laid out; with three chips
            // it scrolls to position 2, the last one.
            binding.rvSelectedFilters.post { handleSelectedFiltersUpdate(selectedFilterChipList) }
        }
    }

    private fun handleSelectedFiltersUpdate(selectedFilterChipList: List<*>) {
        binding.rvSelectedFilters.smoothScrollToPosition(selectedFilterChipList.lastIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onUpdateList(listFiltersNew: List<*>?) {
        // A null list is shown as empty; each list update is then followed by a recount through
        // actualizeFilters.
        currentFilterAdapter.replaceItems(listFiltersNew ?: emptyList())
        currentFilterAdapter.notifyDataSetChanged()
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun updateApplyButton(count: Int, searchType: SearchType) {
        val resId =
            if (searchType == SearchType.HOTEL) {
                R.plurals.hotel_apply_after_select
            } else {
                R.plurals.apply_after_select
            }
        val appText =
            AppComponentRegistry.appComponent.context.resources.getQuantityString(resId, count, count)
        binding.bApply.setText(appText)
    }

    override fun onShowProgressDialog() {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unreadable filter argument becomes an empty list, and it is set before
        // actualizeFilterList below builds the list from it.
        presenter.setFilterList(filters ?: emptyList())
        binding.bResetFilters.setOnClickListener(this)
        binding.rootParentCloseView.setOnClickListener(this)
        binding.bApply.setOnClickListener(this)

        with(binding.rvSelectedFilters) {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            adapter = selectedFilterAdapter
            // With no item animator, notifyDataSetChanged replacements are applied without item
            // animations.
            itemAnimator = null
        }

        with(binding.rvFilters) {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // Fixed size tells the RecyclerView that changes to the adapter's contents do not
            // change its own size.
            setHasFixedSize(true)

            addItemDecoration(
                ColorDividerDecoration(
                    binding.rvFilters.context,
                    ColorResolver.getColor(
                        binding.rvFilters.context,
                        R.color.divider_gray_light
                    )
                )
            )
            adapter = currentFilterAdapter
            itemAnimator = null
            addOnScrollListener(KeyboardHidingScrollListener(1, this@HotelSearchFilterDialog))
        }
        setupHandler(binding.topBarContainer)
        presenter.actualizeFilterList()
        // Shows the count passed in the arguments until the presenter sends a new one.
        updateApplyButton(count, searchType)
    }

    override fun onHideProgressDialog() {
    }

    override fun setLoaderButton(isLoader: Boolean) {
        // OLTButton.setLoader(false) shows the loader and disables the button; true restores it.
        if (isLoader) {
            binding.bApply.setLoader(false)
        } else {
            binding.bApply.setLoader(true)
        }
    }

    override fun filterPriceSelected(
        key: String,
        value: RangeParams?,
        type: FilterPriceType
    ) {
        // The range string goes only to analytics: from = 1000 gives "1000;", to = 5000 gives
        // ";5000", and a null value gives an empty string. selectedFilter receives the raw
        // RangeParams.
        val rangeParam =
            if (value != null) {
                if (type == FilterPriceType.FROM) {
                    (value as RangeParams).from.toString() + ";"
                } else {
                    ";" + (value as RangeParams).to.toString()
                }
            } else {
                ""
            }
        presenter.sendAnalyticsParams(key, rangeParam, searchType, true)
        presenter.selectedFilter(key, value)
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun filterSelected(
        key: String,
        value: Any?,
        isSimple: Boolean?,
        keyAirports: String
    ) {
        // A null isSimple is sent to analytics as false.
        presenter.sendAnalyticsParams(key, value, searchType, isSimple ?: false)
        presenter.selectedFilter(key, value)
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun filterRemoved(
        key: String,
        keyAirports: String
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the key "stars" always
        // yields the event "STARS_OFF".
        val keyMetrica = key.uppercase()
        presenter.sendEventClickFilter(
            "${keyMetrica}_OFF",
            searchType = searchType
        )
        presenter.removeFilter(key)
        presenter.actualizeFilters(searchId, searchType, hotelId)
    }

    override fun onClick(v: View?) {
        // These ids are the binding fields mapped at the bottom of the file, whose click listener
        // is this dialog. Clear only resets through the presenter and leaves the sheet open.
        when (v?.id) {
            R.id.tv_filter_clear ->
                presenter.clearFilter()
            R.id.btn_filter_apply -> {
                // Focus is cleared and the keyboard hidden before applying, then the result is
                // posted for the parent's listener, and only then is the sheet dismissed.
                clearFiltersFocus()
                presenter.applyFilter()
                val bundle = bundleOf()
                parentFragmentManager.setFragmentResult(FILTER_CHANGE, bundle)
                applyFilter()
                dismiss()
            }
            R.id.closeButton -> dismiss()
        }
    }

    private fun applyFilter() {
        // Only reads the context; nothing else is done here.
        context
    }

    private fun clearFiltersFocus() {
        // The focused view is looked up in the dialog window first, then in this fragment's view
        // tree; when nothing has focus, the keyboard step is skipped.
        var currentFocus = dialog?.currentFocus ?: requireView().findFocus()
        if (currentFocus != null) {
            currentFocus.clearFocus()
            val imm =
                requireContext().getSystemService(
                    InputMethodManager::class.java
                )
            imm?.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
        // The root is made focusable in touch mode so it can take focus away from any input field
        // in the sheet.
        binding.focusContainer.isFocusableInTouchMode = true
        binding.focusContainer.requestFocus()
    }

    override fun onChipClick(data: SelectedFilterModel) {
        // The chip's index is used directly as the row position in the filter list.
        binding.rvFilters.smoothScrollToPosition(data.index)
    }

    override fun onRemoveChipClick(data: SelectedFilterModel) {
        // Removal is left to the presenter, which refreshes both lists through its view callbacks.
        presenter.removeChip(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val serializable: Serializable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(ARG_FILTERS, ArrayList::class.java)
                } else {
                    args.getSerializable(ARG_FILTERS)
                }
            filters =
                (serializable as? List<*>)
                    ?.filterIsInstance<SearchFiltersItem>()

            searchId = args.getString(ARG_SEARCH_ID) ?: ""
            count = args.getInt(ARG_COUNT, 0)
            hotelId = args.getInt(ARG_HOTEL_ID, 0)
            hotelName = args.getString(ARG_HOTEL_NAME, "")
            hotelEntryPointType = args.getString(ARG_HOTEL_ENTRY_POINT_TYPE) ?: "from_search"
            val searchTypeName = args.getString(ARG_SEARCH_TYPE, SearchType.TOUR.name)
            // Matching ignores case, so "hotel" selects HOTEL; a missing or unknown name falls
            // back to TOUR.
            searchType =
                searchTypeName?.let { name ->
                    SearchType.values().find { it.name.equals(name, ignoreCase = true) } ?: SearchType.TOUR
                } ?: SearchType.TOUR
            // Hotel data reaches the presenter here, before onViewCreated asks it to build the
            // list.
            presenter.setPresenterData(hotelId, hotelName, hotelEntryPointType)
        } else {
            dialog?.dismiss()
        }
    }

    override fun updateFavoritesCounter(count: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = inflater.inflate(R.layout.dialog_tours_filter_root, container, false)
        return content
    }

    companion object {
        @JvmStatic
        fun handleDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }

        const val TAG = "HotelSearchFilterBottomDialog"
        /**
         * Request key of the fragment result posted on apply, always with an empty bundle.
         */
        const val FILTER_CHANGE = "FILTER_CHANGE"
        const val SUBMODAL_DISMISS = "SUBMODAL_DISMISS"
        /**
         * These argument keys are shared by newInstance, which writes them, and onCreate, which
         * reads them.
         */
        private const val ARG_FILTERS = "arg_filters"
        private const val ARG_SEARCH_ID = "arg_search_id"
        private const val ARG_COUNT = "arg_count"
        private const val ARG_SEARCH_TYPE = "arg_search_type"
        private const val ARG_HOTEL_ID = "arg_hotel_id"
        private const val ARG_HOTEL_NAME = "arg_hotel_name"
        private const val ARG_HOTEL_ENTRY_POINT_TYPE = "arg_hotel_entry_point_type"

        fun newInstance(
            filters: ArrayList<SearchFiltersItem>,
            searchId: String,
            count: Int,
            searchType: String,
            hotelId: Int?,
            hotelName: String?,
            hotelEntryPointType: String?
        ): HotelSearchFilterDialog {
            val fragment = HotelSearchFilterDialog()
            val args = Bundle()
            // The filters are copied into a new ArrayList before being put in the bundle.
            args.putSerializable(ARG_FILTERS, ArrayList(filters))
            args.putString(ARG_SEARCH_ID, searchId)
            args.putInt(ARG_COUNT, count)
            args.putString(ARG_HOTEL_NAME, hotelName)
            args.putString(ARG_HOTEL_ENTRY_POINT_TYPE, hotelEntryPointType)
            // The name is stored as a serializable String, and onCreate reads it back with
            // getString.
            args.putSerializable(ARG_SEARCH_TYPE, searchType)
            // A null hotelId writes no key, which onCreate turns into 0.
            hotelId?.let { args.putInt(ARG_HOTEL_ID, it) }
            fragment.arguments = args
            return fragment
        }
    }
}

// The sheet's views under the names this dialog gives them: the layout is the one
// FilterBottomDialog shows, with its ids; so are its filter rows and chips.
private val DialogToursFilterRootBinding.rvSelectedFilters get() = selectedFilterContainer
private val DialogToursFilterRootBinding.rvFilters get() = filterContainer
private val DialogToursFilterRootBinding.bApply get() = btnFilterApply
private val DialogToursFilterRootBinding.bResetFilters get() = tvFilterClear
private val DialogToursFilterRootBinding.rootParentCloseView get() = closeButton
/**
 * The focus container is the layout root, so clearFiltersFocus leaves focus on the root of the
 * sheet.
 */
private val DialogToursFilterRootBinding.focusContainer get() = root

private var FilterParamsAdapter.listener: IFilterChooseListener?
    get() = onFilterChooseListener
    set(value) { onFilterChooseListener = value }
/**
 * The getter casts the adapter's chip listener back to FilterRemoveListener.
 */
private var SelectedFilterAdapter.listener: FilterRemoveListener?
    get() = chipListener as FilterRemoveListener?
    set(value) { chipListener = value }
/**
 * Null entries are dropped before update, so [a, null, b] is shown as [a, b].
 */
private fun FilterParamsAdapter.replaceItems(list: List<Any?>) = update(list.filterNotNull())
private fun SelectedFilterAdapter.replaceItems(list: List<Any?>) = update(list.filterNotNull())
