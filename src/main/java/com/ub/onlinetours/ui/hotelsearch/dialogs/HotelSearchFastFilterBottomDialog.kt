/*
 * Shows one quick filter in a bottom sheet and lets the user edit it on a working copy of the
 * active filters. That copy is committed only when apply is pressed. The presenter is built from
 * the "fast_filters" argument list and delivers the list to onUpdateList, which picks the item at
 * "ITEM_POSITION", titles the sheet and gives that single item to the adapter. The adapter reports
 * choices through the three listener methods, which edit presenter.currentSelectedFilters and
 * remember the last value. On apply, an analytics event is sent, the copy replaces the filter
 * service's filters, request params are rebuilt and a "FAST_FILTER_DIALOG" result is posted.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogFastFilterBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter.FastFilterDialogAdapter
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchFastFilterPresenter
import com.ub.onlinetours.utils.getCurrentFilterParams

import java.util.Locale

import moxy.ktx.moxyPresenter

class HotelSearchFastFilterBottomDialog : BaseBottomSheetFragment(), IFilterChooseListener, HotelSearchFastFilterView {

    val binding: DialogFastFilterBinding by viewBinding(DialogFastFilterBinding::bind)

    /**
     * The presenter is created through moxy, and an absent argument list becomes an empty list
     * instead of null.
     */
    val presenter by moxyPresenter {
        HotelSearchFastFilterPresenter(
            filters = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    "fast_filters",
                    SearchFiltersItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelableArrayList("fast_filters")
            }) ?: arrayListOf()
        )
    }

    /**
     * Key of the shown filter, set in onUpdateList; while it stays null, apply sends no analytics
     * event.
     */
    private var currentKey: String? = null
    /**
     * Last value the adapter reported, or null after a removal or a null selection; it picks the
     * ON or OFF event on apply.
     */
    private var currentValue: Any? = null

    /**
     * Built once on first use, with this dialog registered as its listener so selections reach the
     * methods below.
     */
    private val currentFilterAdapter by lazy {
        FastFilterDialogAdapter {}.apply {
            // Добавляем интерфейс для получения уведомлений о выборе
            onFilterChooseListener = this@HotelSearchFastFilterBottomDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fast_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.filterRecycler.adapter = currentFilterAdapter
        binding.filterRecycler.itemAnimator = null
        binding.applyFastFilter.setOnClickListener {
            // Focus is cleared and the keyboard hidden before applying, then the root view takes
            // focus so no field in the list keeps it.
            val focus = dialog?.currentFocus ?: requireView().findFocus()
            focus?.let {
                it.clearFocus()
                requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
            }
            binding.rootView.isFocusableInTouchMode = true
            binding.rootView.requestFocus()
            // Event example: key "stars" with a RangeParams from 3 to 5 sends
            // "QUICK_FILTER_STARS_ON" with "3;5", and a list [a, b] sends "a;b". Any other value
            // type sends an empty string, and a null value sends "QUICK_FILTER_STARS_OFF" with
            // null.
            currentKey?.let {
                currentValue?.let { value ->
                    val vlStr = when (value) {
                        is String -> value
                        is RangeParams -> "${value.from};${value.to}"
                        is MutableList<*> -> value.joinToString(";")
                        else -> ""
                    }
                    (presenter.metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventClickFilterOnBottomSheet(
                        "QUICK_FILTER_${it.uppercase(Locale.ROOT)}_ON",
                        vlStr
                    )
                } ?: kotlin.run {
                    (presenter.metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventClickFilterOnBottomSheet(
                        "QUICK_FILTER_${it.uppercase(Locale.ROOT)}_OFF",
                        null
                    )
                }
            }
            // The filters must be updated first, because setRequestParams reads them back from
            // currentFilters.
            presenter.filterService.updateCurrentFilters(presenter.currentSelectedFilters)
            presenter.filterService.setRequestParams(
                getCurrentFilterParams(
                    presenter.filterService.currentFilters
                )
            )
            // The bundle is empty; the result key alone tells the caller that filters were
            // applied.
            setFragmentResult("FAST_FILTER_DIALOG", bundleOf())
            dismiss()
        }

        // The working copy is reset and reseeded from the service each time the view is created,
        // so edits from an earlier showing are dropped. Closing without apply leaves the service
        // unchanged.
        presenter.currentSelectedFilters.clear()
        if (presenter.filterService.currentFilters.isNotEmpty()) {
            presenter.currentSelectedFilters.putAll(presenter.filterService.currentFilters)
        }

        setupHandler(binding.topBar)
    }

    override fun onUpdateList(
        list: List<*>?
    ) {
        val filterList = list.orEmpty().filterIsInstance<SearchFiltersItem>()
        // A missing "ITEM_POSITION" reads as 0, so the first item is shown.
        arguments?.getInt("ITEM_POSITION")?.let {
            val currentItem = filterList[it]
            // Only these four item types are handled, and any other throws IllegalStateException.
            // Range items use title, the others fastTitle.
            when (currentItem) {
                is SearchFiltersItem.RatingListFilterItem -> {
                    currentKey = currentItem.key
                    binding.textView2.setText(currentItem.fastTitle)
                }
                is SearchFiltersItem.SingleBooleanListFilterItem -> {
                    currentKey = currentItem.key
                    binding.textView2.setText(currentItem.fastTitle)
                }
                is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                    currentKey = currentItem.key
                    binding.textView2.setText(currentItem.fastTitle)
                }
                is SearchFiltersItem.RangeFilterItem -> {
                    currentKey = currentItem.key
                    binding.textView2.setText(currentItem.title)
                }
                else -> {
                    error("view type not create")
                }
            }
            // The adapter always receives a one-item list, so the sheet shows only the chosen
            // filter.
            currentFilterAdapter.update(
                listOf(currentItem)
            )
            currentFilterAdapter.notifyDataSetChanged()
        }
    }

    override fun filterSelected(
        key: String,
        valueOrCodeOrAirport: Any?,
        booleanValue: Boolean?,
        keyAirports: String
    ) {
        // A non-null value is stored under key, overwriting any old one, and a null value removes
        // the key. For example, key "meal" with null deletes an earlier "meal" entry.
        currentValue = valueOrCodeOrAirport
        val tmpCurrentFilter = presenter.currentSelectedFilters
        valueOrCodeOrAirport?.let {
            if (tmpCurrentFilter.containsKey(key)) tmpCurrentFilter.replace(key, it)
            else tmpCurrentFilter[key] = it
        } ?: run {
            if (tmpCurrentFilter.containsKey(key)) tmpCurrentFilter.remove(key)
        }
    }

    /**
     * Clearing currentValue makes a later apply send the OFF event for currentKey.
     */
    override fun filterRemoved(key: String, keyAirports: String) {
        currentValue = null
        val tmpCurrentFilter = presenter.currentSelectedFilters
        if (tmpCurrentFilter.containsKey(key)) tmpCurrentFilter.remove(key)
    }

    override fun filterPriceSelected(
        key: String,
        valueOrCodeOrAirport: RangeParams?,
        type: PriceType
    ) {
        // This follows the same store-or-remove rule as filterSelected, applied to a price range;
        // type is not used here.
        currentValue = valueOrCodeOrAirport
        val tmpCurrentFilter = presenter.currentSelectedFilters
        valueOrCodeOrAirport?.let {
            if (tmpCurrentFilter.containsKey(key)) tmpCurrentFilter.replace(key, it)
            else tmpCurrentFilter[key] = it
        } ?: run {
            if (tmpCurrentFilter.containsKey(key)) tmpCurrentFilter.remove(key)
        }
    }

    companion object
}
