/*
 * Runs a hotel's tour-group filter screen. On creation it takes its services from a shared
 * component holder, rebuilds the working filter map (`mapFlow`) from the committed params
 * (`paramsFlow`), fills the filter items from that map and shows them. `selectedFilter` and
 * `removeFilter` edit only the working map. `applyFilter` commits it to the params and then
 * reports the committed selections to analytics.
 */
package com.ub.onlinetours.ui.toursgroup.presenters

import analytics3.MetricaEventTourScreen
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel
import com.ub.onlinetours.ui.hotelsearch.models.SelectedTimeRangeModel
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import app.di.component.AppComponent
import injection.AppComponentHolder
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import network.ApiServiceProvider
import app.sorting.SearchParamsStore
import app.tracking.SearchFilterUtils
import analytics3.HotelAnalytics
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView

@InjectViewState
class TourGroupFilterPresenter(
    var filters: List<SearchFiltersItem>,
    private val hotelId: Int?,
    private val hotelName: String?,
    private val hotelEntryPointType: String?,
    ) : MvpPresenter<HotelSearchFastFilterView>() {

    @Inject
    lateinit var apiService: ApiServiceProvider

    @Inject
    lateinit var toursGroupFilterService: SearchParamsStore

    @Inject
    lateinit var metricaEventTourScreen: MetricaEventTourScreen

    init {
        // The holder is created once and shared between presenters
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent.appComponent)
        }
        // The `!!` holds because the branch above assigns the holder whenever it is null.
        val appComponent: AppComponent = AppComponentRegistry.screenComponentHolder!!.appComponent
        // The `@Inject` fields are filled here by hand from the component's providers and cast to
        // the field types.
        apiService = appComponent.apiServiceProvider.get() as ApiServiceProvider
        toursGroupFilterService = appComponent.tourGroupFilterServiceProvider.get() as SearchParamsStore
        metricaEventTourScreen = appComponent.metricaEventTourScreenProvider.get() as MetricaEventTourScreen

        // Empties the working map first and then copies the committed params into it, so the
        // screen opens on the last applied state.
        toursGroupFilterService.mapState.tryEmit(emptyMap())
        toursGroupFilterService.replaceMap(toursGroupFilterService.paramsFlow.value)

        // `populateFilters` receives a copy of the working map, not the live map.
        SearchFilterUtils.populateFilters(
            currentFilters = LinkedHashMap(toursGroupFilterService.mapFlow.value),
            searchFilters = filters,
            resetOnBeachLines = true
        )
        filters?.let { viewState.onUpdateList(it) }
    }

    /**
     * Unlike init, `replaceMap` is skipped when there are no committed params, so the working map
     * stays empty.
     */
    fun actualizeFilterList() {
        toursGroupFilterService.mapState.tryEmit(emptyMap())
        if (toursGroupFilterService.paramsFlow.value.isNotEmpty()) {
            toursGroupFilterService.replaceMap(toursGroupFilterService.paramsFlow.value)
        }
    }

    /**
     * The commit has to run first, because `setupEventFilter` reads `paramsFlow`, not the working
     * map.
     */
    fun applyFilter() {
        toursGroupFilterService.resetParams(toursGroupFilterService.mapFlow.value)
        setupEventFilter()
    }

    /**
     * Only time-range items are reset. `toMutableList` copies the list but not its items, so
     * nulling `value` also changes the items in `filters`.
     */
    fun clearFilter() {
        val filtersEdit = filters.toMutableList()
        filtersEdit.forEach {
            if (it is SearchFiltersItem.TimeRangeFilterItem) {
                it.value = null
                it.key?.let { it1 -> toursGroupFilterService.removeValue(it1) }
            }
        }
        viewState.onUpdateList(filtersEdit)
    }

    /**
     * A null item means deselect. The "airports" key always goes through `putValue`. Any other key
     * uses `putParam` when the working map already has it and `putValue` when it does not.
     */
    fun selectedFilter(key: String, item: Any?, keyAirports: String = "") {
        if (item == null) {
            removeFilter(key, keyAirports)
            return
        }

        if (key == "airports") {
            toursGroupFilterService.putValue(item, key)
        } else if (toursGroupFilterService.mapFlow.value.containsKey(key)) {
            toursGroupFilterService.putParam(value = item, key = key)
        } else {
            toursGroupFilterService.putValue(item, key)
        }
    }

    /**
     * Does nothing when the key is absent from the working map.
     */
    fun removeFilter(key: String, keyAirports: String) {
        if (toursGroupFilterService.mapFlow.value.containsKey(key)) {
            // For airports, only the block whose `blocksKey` matches is dropped. With two stored
            // blocks, removing one writes back a one-item list, and removing the last block
            // deletes the key.
            if (key == "airports" && keyAirports.isNotEmpty()) {
                val thisAirports = (toursGroupFilterService.mapFlow.value[key] as? List<SelectedMultipleBoolBlocksModel> ?: emptyList())
                val removeAirport = thisAirports.filterNot { it.blocksKey == keyAirports }
                if (removeAirport.isEmpty()) {
                    toursGroupFilterService.removeValue(key)
                } else {
                    toursGroupFilterService.putParam(value = removeAirport, key = key)
                }
            } else {
                toursGroupFilterService.removeValue(key)
            }
        }
    }

    //Аналитика
    private fun sendEventClickFilter(event: String, filter: String? = null) {
        (metricaEventTourScreen as HotelAnalytics).trackClickFilter(
            event,
            hotelId,
            filter,
            hotelName,
            hotelEntryPointType
        )
    }

    /**
     * `eventName` is overwritten by each recognised item, so the event is named after the last
     * such item in `filters`, even if other items contributed the selections.
     */
    private fun setupEventFilter() {
        val selectedFilters = filters
        val allFilters = toursGroupFilterService.paramsFlow.value.toMutableMap()
        var eventName: String = ""
        val filtersListEvent = mutableListOf<String>()
        selectedFilters.forEach { itemFilter ->
            when (itemFilter) {
                is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                    eventName = itemFilter.key
                    // A parameter counts as selected when the committed collection under the
                    // item's key contains its id.
                    itemFilter.params?.list?.forEach { booleanListParams ->
                        val added = (allFilters[itemFilter.key] as? Collection<*>)?.contains(booleanListParams.id) ?: false
                        if (added) {
                            filtersListEvent.add(booleanListParams.id.toString())
                        }
                    }
                }
                is SearchFiltersItem.SingleBooleanListFilterItem -> {
                    eventName = itemFilter.key
                    itemFilter.params?.list?.forEach { booleanListParams ->
                        if (allFilters.containsKey(itemFilter.key)) {
                            // Single selections are stored as a string and matched by
                            // case-sensitive substring. An id "1" would therefore also match a
                            // stored "10".
                            val added = (allFilters[itemFilter.key] as? String ?: "").contains(booleanListParams.id, false)
                            if (added) {
                                filtersListEvent.add(booleanListParams.id.toString())
                            }
                        }
                    }
                }
                is SearchFiltersItem.TimeRangeFilterItem -> {
                    eventName = itemFilter.key?:""
                    // Each non-null stored time range becomes "timeKey: from-to".
                    val value = allFilters[eventName] as? MutableList<*>
                    value?.forEach { time ->
                        if (time is SelectedTimeRangeModel?) {
                            val timeModel = time
                            val eventModel = "${timeModel?.timeKey}: ${timeModel?.timeFrom}-${timeModel?.timeTo}"
                            if (time != null) {
                                filtersListEvent.add(eventModel)
                            }
                        }
                    }
                }
                is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
                    eventName = itemFilter.key?:""
                    // Each block is matched to the stored model with the same `blocksKey`. Only
                    // ids that also appear in the block's own list are kept, so a block with ids 3
                    // and 7 selected yields "key: 3, 7".
                    val blocksFilters = allFilters[eventName] as? List<SelectedMultipleBoolBlocksModel>
                    blocksFilters?.let {
                        itemFilter.blocks?.forEach { block ->
                            val items = blocksFilters.filterIsInstance<SelectedMultipleBoolBlocksModel>().find { it.blocksKey == block.key }
                            val selectedItemKeys = items?.value ?: emptyList()
                            val selectedItems = block.list?.filter { item ->
                                selectedItemKeys.contains(item.id)
                            }?.map { it.id } ?: emptyList()
                            if (selectedItems.isNotEmpty()) {
                            filtersListEvent.add("${items?.blocksKey}: ${selectedItems.joinToString(", ")}")
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // Example: if the last item key is "stars" and ids 4 and 5 were found, this sends
        // "STARS_ON" with "4; 5". If nothing was found, it sends "STARS_OFF" with no filter text.
        if (filtersListEvent.isNotEmpty()) {
            sendEventClickFilter("${eventName.uppercase()}_ON", filtersListEvent.joinToString("; "))
        } else {
            sendEventClickFilter("${eventName.uppercase()}_OFF")
        }
    }

}
