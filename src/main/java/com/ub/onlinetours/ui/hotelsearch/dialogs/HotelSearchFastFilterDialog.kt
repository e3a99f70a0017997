/*
 * A bottom sheet that shows one fast filter picked from a list passed in its arguments, lets the
 * user change it and then applies it. The presenter is built from that argument list; when the
 * list arrives in onUpdateList, the item at the ITEM_POSITION argument sets the header and
 * currentKey and becomes the adapter's only row. Adapter callbacks record the latest value in
 * currentValue and forward each change to the presenter. The show-results button clears focus,
 * sends an ON or OFF analytics event, asks the presenter to apply, posts an empty result under
 * FAST_FILTER_DIALOG and dismisses.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFastFilterBinding
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchFastFilterPresenter
import compat.getFastFilterList
import extensions.bundleOf
import filters.SearchFiltersAdapter
import java.util.Locale
import filtering.FilterListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType as FilterPriceType
import listeners.FilterSelectionListener
import moxy.ktx.moxyPresenter

class HotelSearchFastFilterDialog : BaseBottomSheetFragment(), FilterListener,
    FilterSelectionListener {

    companion object {
        const val TAG = "HotelSearchFastFilterBottomDialog"
        const val FAST_FILTER_DIALOG = "FAST_FILTER_DIALOG"

        private const val FAST_FILTERS = "fast_filters"
        private const val ITEM_POSITION = "ITEM_POSITION"
    }

    private val binding by viewBinding(DialogFastFilterBinding::bind)
    /**
     * Set only by configureFilterSheet; together with currentValue it decides which analytics
     * event applyFastFilter sends, and while it is null no event is sent although the filter is
     * still applied.
     */
    private var currentKey: String? = null
    private var currentValue: Any? = null
    private val currentFilterAdapter: SearchFiltersAdapter by lazy {
        // The click lambda is empty; selections reach this dialog through filterListener instead.
        SearchFiltersAdapter { }.apply { filterListener = this@HotelSearchFastFilterDialog }
    }

    private val presenter by moxyPresenter {
        // getFastFilters calls requireArguments, so the arguments must be set before the presenter
        // is first accessed.
        HotelSearchFastFilterPresenter(getFastFilters())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fast_filter, container, false)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.filterRecycler.adapter = currentFilterAdapter
        // With no item animator, replacing the single row redraws it without a change animation.
        binding.filterRecycler.itemAnimator = null
        clickApplyFastFilter()
        presenter.actualizeFilterList()
        setupHandler(binding.topBar)
    }

    override fun onUpdateList(filterList: List<SearchFiltersItem>) {
        // Bundle.getInt returns 0 when the key is absent, so the first filter is shown then; a
        // position past the list's end throws.
        arguments?.getInt(ITEM_POSITION)?.let { itemPosition ->
            configureFilterSheet(filterList[itemPosition])
        }
    }

    private fun applyFastFilter() {
        // Without a selected value the filter is reported as switched off
        currentKey?.run {
            // For example, key "stars" with value ["4", "5"] sends "STARS_ON" with "4;5"; with a
            // null value it sends "STARS_OFF" with null.
            currentValue?.let { sendApplyFilterAnalytics(this, it) } ?: presenter
                .sendFastFiltersClickEvent("${uppercase(Locale.ROOT)}_OFF", null)
        }
        presenter.applyFilter()
        // The empty bundle only signals the parent that filters were applied.
        parentFragmentManager.setFragmentResult(FAST_FILTER_DIALOG, bundleOf())
        dismiss()
    }

    private fun clearFiltersFocus() {
        // Takes the focused view from the dialog window first, then falls back to the fragment's
        // view tree.
        val view = dialog?.currentFocus ?: requireView().findFocus()

        view?.let {
            it.clearFocus()
            val imm =
                requireContext().getSystemService(InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // Letting the root take focus in touch mode keeps focus from landing back on an input
        // field.
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    private fun clickApplyFastFilter() {
        binding.showResultsBtn.setOnClickListener {
            clearFiltersFocus()
            applyFastFilter()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun configureFilterSheet(searchFilterItem: SearchFiltersItem) {
        // Only these four item types are supported; any other throws. The range item uses title
        // for the header, the rest use fastTitle.
        when (searchFilterItem) {
            is SearchFiltersItem.RangeFilterItem -> {
                currentKey = searchFilterItem.key
                binding.filterHeader.text = searchFilterItem.title
            }
            is SearchFiltersItem.RatingListFilterItem -> {
                currentKey = searchFilterItem.key
                binding.filterHeader.text = searchFilterItem.fastTitle
            }
            is SearchFiltersItem.SingleBooleanListFilterItem -> {
                currentKey = searchFilterItem.key
                binding.filterHeader.text = searchFilterItem.fastTitle
            }
            is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                currentKey = searchFilterItem.key
                binding.filterHeader.text = searchFilterItem.fastTitle
            }
            else -> throw IllegalStateException("view type not create")
        }
        currentFilterAdapter.replaceItems(listOf(searchFilterItem))
        currentFilterAdapter.notifyDataSetChanged()
    }

    /**
     * On API 33 and above the compat extension reads the list; below that the parcelable list
     * under FAST_FILTERS is read, and a missing list yields an empty one.
     */
    private fun getFastFilters(): ArrayList<SearchFiltersItem> =
        (if (Build.VERSION.SDK_INT >= 33) requireArguments()
            .getFastFilterList() else requireArguments().getParcelableArrayList(FAST_FILTERS)) ?: arrayListOf()


    /**
     * For example, RangeParams from 1000 to 5000 becomes "1000;5000"; values of any other type
     * become an empty string.
     */
    private fun sendApplyFilterAnalytics(filterKey: String, value: Any) {
        // Turns the selected value into the analytics text form
        val filterValue: String = when (value) {
            is MutableList<*> -> value.joinToString(";")
            is String -> value
            is RangeParams -> "${value.from};${value.to}"
            else -> ""
        }
        presenter.sendFastFiltersClickEvent("${filterKey.uppercase(Locale.ROOT)}_ON", filterValue)
    }


    /**
     * The price type is not used; the value is stored and sent as is.
     */
    override fun filterPriceSelected(key: String, value: Any?, type: FilterPriceType) {
        currentValue = value
        presenter.selectedFilter(key, value)
    }


    /**
     * keyAirports is ignored; clearing currentValue makes a later apply report the filter as OFF.
     */
    override fun filterRemoved(key: String, keyAirports: String) {
        currentValue = null
        presenter.removeFilter(key)
    }


    /**
     * isChecked and keyAirports are not used, so the value is stored whatever the checked state.
     */
    override fun filterSelected(key: String, value: Any?, isChecked: Boolean?, keyAirports: String) {
        currentValue = value
        presenter.selectedFilter(key, value)
    }
}
