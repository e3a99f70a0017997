/*
 * Bottom sheet for editing tour group fast filters, opened fully expanded, that reports back to
 * its parent fragment. A Moxy TourGroupFilterPresenter holds the filter state: the sheet asks it
 * to actualize the list when the view is created, takes rows back in onUpdateList, and forwards
 * each row choice or removal from the adapter to it. Apply makes the presenter apply the filters,
 * posts an empty fragment result under TOUR_GROUP_FAST_FILTER_DIALOG and dismisses; close only
 * dismisses.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFastFilterFullscreenBinding
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.toursgroup.presenters.TourGroupFilterPresenter
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType as FilterPriceType
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView
import com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter.FastFilterDialogAdapter
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import moxy.ktx.moxyPresenter

class ToursGroupFastFilterDialog : BaseBottomSheetFragment(), IFilterChooseListener, HotelSearchFastFilterView{

    companion object {
        const val TAG = "ToursGroupFastFilterDialog"
        const val TOUR_GROUP_FAST_FILTER_DIALOG = "TOUR_GROUP_FAST_FILTER_DIALOG"
        /**
         * Apply does nothing unless the arguments hold a string under this key; the string's value
         * is never read.
         */
        const val FILTER_KEY = "FILTER_KEY"
        const val FILTER_LIST = "FILTER_LIST"
        private const val HOTEL_ID = "EXTRA_HOTEL_ID"
        private const val HOTEL_NAME = "EXTRA_HOTEL_NAME"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
    }

    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(DialogFastFilterFullscreenBinding::bind)

    /**
     * Set by the caller, which also passes it in the arguments under FILTER_LIST: a sheet that the
     * system re-creates has lost this field, and its presenter is made from the arguments' list.
     */
    var filterList: List<SearchFiltersItem>? = null

    /**
     * Lazy, so one adapter serves the fragment across view re-creations; its callback reveals the
     * clear label, and its listener is this sheet.
     */
    private val currentFilterAdapter by lazy { FastFilterDialogAdapter { clearFilter() }.apply { filterListener = this@ToursGroupFastFilterDialog } }

    /**
     * Created in onCreate, unless the presenter store still holds it (rotation).
     */
    @Suppress("DEPRECATION")
    private val presenter by moxyPresenter { TourGroupFilterPresenter(filterList ?: requireArguments().getParcelableArrayList(FILTER_LIST)!!, getHotelId(), getHotelName(), getHotelEntryPointType()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_fast_filter_fullscreen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvFilters.adapter = currentFilterAdapter
            rvFilters.itemAnimator = null
            btnClose.setOnClickListener { dismissAllowingStateLoss() }
            // Runs on every view creation, including after rotation when the presenter survives.
            presenter.actualizeFilterList()
            btnApply.setOnClickListener {
                arguments?.getString(FILTER_KEY)?.let {
                    dismissDialog()
                }
            }
        }
        setupHandler(binding.topBarContainer)
    }

    /**
     * Called by the adapter; it shows the clear label and wires it to the presenter, and nothing
     * here hides the label again.
     */
    fun clearFilter(){
        binding.tvFilterClear.visibility = View.VISIBLE
        binding.tvFilterClear.setOnClickListener {
            presenter.clearFilter()
        }
    }

    private fun dismissDialog() {
        presenter.applyFilter()
        // The empty bundle tells the parent only that apply happened.
        parentFragmentManager.setFragmentResult(TOUR_GROUP_FAST_FILTER_DIALOG, bundleOf())
        // Allowing state loss lets the dismiss go through even after the fragment's state was
        // saved.
        dismissAllowingStateLoss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList(filterList: List<SearchFiltersItem>) {
        // Expects a non-empty list, since the title comes from its first item.
        configureTitle(filterList[0])
        currentFilterAdapter.replaceItems(filterList)
        currentFilterAdapter.notifyDataSetChanged()
    }

    /**
     * A null list becomes empty and entries that are not SearchFiltersItem are dropped, so [item,
     * null, "x"] gives [item].
     */
    override fun onUpdateList(filterList: MutableList<Any?>?) = updateList(filterList.orEmpty().filterIsInstance<SearchFiltersItem>())

    private fun configureTitle(item : SearchFiltersItem){
        // Single boolean lists use their title, other known types their fastTitle, and any other
        // type throws.
        binding.tvTitle.text =  when (item) {
            is SearchFiltersItem.RangeFilterItem -> {item.fastTitle}
            is SearchFiltersItem.RatingListFilterItem -> {item.fastTitle}
            is SearchFiltersItem.SingleBooleanListFilterItem -> {item.title}
            is SearchFiltersItem.MultipleBooleanListFilterItem -> {item.fastTitle}
            is SearchFiltersItem.TimeRangeFilterItem -> {item.fastTitle}
            is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {item.fastTitle}
            else -> throw IllegalStateException("view type not create")
        }
    }

    /**
     * Price selection is ignored here.
     */
    override fun filterPriceSelected(key: String, value: RangeParams?, type: FilterPriceType) {}
    /**
     * The divider flag is ignored; key, value and airport key go to the presenter.
     */
    override fun filterSelected(key: String, value: Any?, hasDivider: Boolean?, keyAirports: String) {
        presenter.selectedFilter(key, value, keyAirports)
    }
    override fun filterRemoved(key: String, keyAirports: String) {
        presenter.removeFilter(key, keyAirports)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it unhooks the destroyed RecyclerView from
        // it.
        binding.rvFilters.adapter = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Not cancelable, so back presses and outside touches do not dismiss the sheet.
        this@ToursGroupFastFilterDialog.isCancelable = false
        // Runs once the dialog is shown, when the Material sheet container exists; the sheet opens
        // expanded and skipCollapsed makes a downward drag skip the collapsed state.
        setOnShowListener{
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
    }

    /**
     * Falls back to "from_search" when the key or the arguments are missing.
     */
    private fun getHotelEntryPointType(): String =
        arguments?.getString(HOTEL_ENTRY_POINT_TYPE, "from_search") ?: "from_search"

    /**
     * With arguments but no HOTEL_ID, getInt gives 0, not null; null comes only from missing
     * arguments.
     */
    private fun getHotelId(): Int? = arguments?.getInt(HOTEL_ID)

    private fun getHotelName(): String? = arguments?.getString(HOTEL_NAME)
}

// The sheet's views under the names this dialog gives them (dialog_fast_filter_fullscreen, as the
// tour group's fast filter sheet shows it), and its rows' adapter under the listener name it sets.
private val DialogFastFilterFullscreenBinding.rvFilters get() = filterRecycler
private val DialogFastFilterFullscreenBinding.btnClose get() = closeButton
private val DialogFastFilterFullscreenBinding.btnApply get() = applyFastFilter
private val DialogFastFilterFullscreenBinding.tvTitle get() = textView2
private var FastFilterDialogAdapter.filterListener: IFilterChooseListener?
    get() = onFilterChooseListener
    set(value) { onFilterChooseListener = value }
private fun FastFilterDialogAdapter.replaceItems(list: List<SearchFiltersItem>) = update(list)
