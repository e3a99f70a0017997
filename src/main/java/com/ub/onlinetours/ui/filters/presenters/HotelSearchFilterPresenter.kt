/*
 * Drives a filter screen for hotel and tour search. It keeps a working selection,
 * currentSelectedFilters, keyed by filter key, next to the list of filter items in filters whose
 * values the view edits. Callers must call setFilterList, and usually setPresenterData, before the
 * view attaches. onFirstViewAttach then syncs the items with the filter service and shows them.
 * selectedFilter, removeFilter, removeChip and clearFilter edit the working map and the items.
 * actualizeFilters turns the map into chips and, for hotel searches, loads a result count. Only
 * applyFilter copies the map into the filter service, and sendAnalyticsParams must run before the
 * map changes, because it compares the new value with the stored one.
 */
package com.ub.onlinetours.ui.filters.presenters

import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.RangeParams
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.di.services.api.models.response.ToursListItemModel
import com.ub.onlinetours.di.services.api.models.response.ToursListItemOffer
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.filters.dialogs.SearchType
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import app.tracking.AppUtils
import app.analytics3.HotelEventTracker
import app.analytics3.MetricaEventMapScreen
import analytics3.HotelAnalytics
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.syncronizeFilterLists
import injection.AppComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import moxy.presenterScope
import searchmetrica.MetricaEventSearchScreen
import analytics3.MetricaEventTourScreen
import com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView
import java.util.Locale
import javax.inject.Inject

class HotelSearchFilterPresenter : BasePresenter<IHotelSearchFilterView>() {
    /**
     * Must be set through setFilterList before onFirstViewAttach, actualizeFilters, clearFilter or
     * removeChip run, or the lateinit read throws. Items are changed in place, and each chip's
     * index is a position in this list.
     */
    lateinit var filters: List<SearchFiltersItem>
    /**
     * Holds only the latest count request, so actualizeFilters can cancel it before starting the
     * next one.
     */
    private var loadJob: Job? = null

    @Inject
    lateinit var metricaEventCommon: AnalyticsBridge

    @Inject
    lateinit var metricaEventCommonClick: AnalyticsReporter

    @Inject
    lateinit var metricaEventMapScreen: MetricaEventMapScreen

    @Inject
    lateinit var metricaEventTourScreen: MetricaEventTourScreen

    @Inject
    lateinit var metricaEventSearchScreen: MetricaEventSearchScreen

    /**
     * Set by setPresenterData and read only by analytics. A hotelId of 0 gives the HOTELS show
     * event, while null or any other value gives the TOURS one.
     */
    var hotelId: Int? = null
    var hotelName: String? = null
    var hotelEntryPointType: String? = null

    /**
     * Values are a RangeParams, a String, a Boolean or a list of strings, depending on the filter
     * type; the casts in getSelectedFilterModels depend on this. mutableMapOf keeps insertion
     * order, and that order sets the chip order.
     */
    @JvmField
    var currentSelectedFilters: MutableMap<String, Any> = mutableMapOf()

    init {
        // Inject the analytics dependencies from the shared component, creating its holder on first use
        if (AppComponentRegistry.screenComponentHolder == null) {
            // The holder is created only when none exists yet. Later presenters reuse it and its
            // component.
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent)
        }
        val component = AppComponentRegistry.screenComponentHolder!!.appComponent
        HotelSearchFilterPresenter_MembersInjector.injectMetricaEventCommon(this, component.createMetricaEventHelper())
        // Unlike the other fields, this reporter is a new AnalyticsReporter built around the
        // analytics manager taken from the provider.
        HotelSearchFilterPresenter_MembersInjector.injectMetricaEventCommonClick(
            this,
            AnalyticsReporter(component.analyticsManagerProvider.get() as app.analytics.AnalyticsManager)
        )
        HotelSearchFilterPresenter_MembersInjector.injectMetricaEventMapScreen(
            this,
            component.metricaEventMapScreenProvider.get() as MetricaEventMapScreen
        )
        HotelSearchFilterPresenter_MembersInjector.injectMetricaEventTourScreen(
            this,
            component.metricaEventTourScreenProvider.get() as MetricaEventTourScreen
        )
        HotelSearchFilterPresenter_MembersInjector.injectMetricaEventSearchScreen(
            this,
            component.metricaEventSearchScreenProvider.get() as MetricaEventSearchScreen
        )
    }

    /**
     * Asks the search's results for the working selection (one hotel a page) and shows their count
     * on the apply button. The job is kept so that actualizeFilters can cancel this load before it
     * starts another one.
     */
    private fun actualizeFiltersForHotel(id: String, type: SearchType) {
        viewState.setLoaderButton(true)
        // presenterScope ties the request to the presenter's lifetime. Errors go to the base
        // presenter's exception handler instead of crashing the screen.
        loadJob = presenterScope.launch(getExceptionHandler().helper) {
            val result = withContext(Dispatchers.IO) {
                // The params come from the unapplied working map, not the service's committed
                // filters, so the count previews what applyFilter would give.
                getResultList(id, getCurrentFilterParams(currentSelectedFilters), 1, "popularity", "desc", 1)
            }
            viewState.setLoaderButton(false)
            // A missing count is shown as 0.
            viewState.updateApplyButton(result.meta.count ?: 0, type)
            // Rebuilds the chips from the map as it is when the result arrives, which includes any
            // edits made during the load.
            val models = getSelectedFilterModels(filters)
            viewState.onUpdateSelectedFilters(ArrayList<Any>(models))
        }
    }

    /**
     * The tours of one hotel have no count request of their own here; only the loader is reset.
     * A zero country id means nothing is shown.
     */
    private fun actualizeFiltersForTour(id: String, type: SearchType, countryId: Int) {
        // actualizeFilters passes 0 for a null country id, so a null id also returns here and
        // leaves the loader as it was.
        if (countryId == 0) return
        viewState.setLoaderButton(false)
    }

    /**
     * Returns the date of the item with the lowest non-null minPrice, together with the offers of
     * every item flattened in list order. For A(min 500, d1, [a1]), B(min null, [b1, b2]), C(min
     * 300, d3, [c1]) the result is (d3, [a1, b1, b2, c1]). A null list gives (null, []).
     */
    fun getAllDateInDiap(lMH: List<ToursListItemModel>?): Pair<String?, List<ToursListItemOffer>> {
        val selectedCountry =
            lMH?.filter { it.minPrice != null }?.minByOrNull { it.minPrice ?: Int.MAX_VALUE }

        var lto = mutableListOf<ToursListItemOffer>()
        lMH?.forEach {
            it.offers?.forEach {
                lto.add(it)
            }
        }


        return Pair(selectedCountry?.date, lto)
    }

    /**
     * Picks the item the same way but returns only that item's offers. For the example above this
     * is (d3, [c1]). A null or all-unpriced list gives (null, null).
     */
    fun getDateWithLowestCost(lMH: List<ToursListItemModel>?): Pair<String?, List<ToursListItemOffer>?> {
        val selectedCountry =
            lMH?.filter { it.minPrice != null }?.minByOrNull { it.minPrice ?: Int.MAX_VALUE }
        return Pair(selectedCountry?.date, selectedCountry?.offers)
    }

    /**
     * For each selected entry, in map order, scans every filter item, matches by key and emits
     * chips. The stored index is the item's position in filters. Single-value types give at most
     * one chip; list types give one chip per matching param, in params order.
     */
    private fun getSelectedFilterModels(filters: List<SearchFiltersItem>): List<SelectedFilterModel> {
        val models = mutableListOf<SelectedFilterModel>()
        currentSelectedFilters.forEach { selected ->
            filters.forEachIndexed { index, item ->
                when (item) {
                    is SearchFiltersItem.RangeFilterItem -> {
                        // Range chips have a null value and a label built from both bounds through
                        // AppUtils.formatNumber. The stored value must be a RangeParams, or the
                        // cast throws.
                        if (item.key == selected.key) {
                            models.add(
                                SelectedFilterModel(
                                    index,
                                    null,
                                    "от ${AppUtils.formatNumber((selected.value as RangeParams).from)} до ${AppUtils.formatNumber((selected.value as RangeParams).to)}",
                                    item.type,
                                    item.key
                                )
                            )
                        }
                    }

                    is SearchFiltersItem.SingleBooleanListFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.list?.forEach { param ->
                                if ((selected.value as String) == param.id) {
                                    models.add(
                                        SelectedFilterModel(
                                            index,
                                            param.id,
                                            param.tag,
                                            item.type,
                                            item.key
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is SearchFiltersItem.BooleanFilterItem -> {
                        if (item.key == selected.key) {
                            // A boolean filter gives one chip whose value is true and whose text
                            // is the item's title.
                            models.add(
                                SelectedFilterModel(
                                    index,
                                    true,
                                    item.title,
                                    item.type,
                                    item.key
                                )
                            )
                        }
                    }

                    is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.list?.forEach { param ->
                                if (selected.value.toStringListOrNull()?.contains(param.id) == true) {
                                    models.add(
                                        SelectedFilterModel(
                                            index,
                                            param.id,
                                            param.tag,
                                            item.type,
                                            item.key
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
                    }
                    is SearchFiltersItem.MultipleBooleanChipsFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.list?.forEach { param ->
                                if (selected.value.toStringListOrNull()?.contains(param.id) == true) {
                                    models.add(
                                        SelectedFilterModel(
                                            index,
                                            param.id,
                                            param.tag,
                                            item.type,
                                            item.key
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is SearchFiltersItem.RatingListFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.list?.forEach { param ->
                                if ((selected.value as String) == param.id) {
                                    models.add(
                                        SelectedFilterModel(
                                            index,
                                            param.id,
                                            param.tag,
                                            item.type,
                                            item.key
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is SearchFiltersItem.SingleSideRangeFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.list?.forEach { param ->
                                if ((selected.value as String) == param.id) {
                                    models.add(
                                        SelectedFilterModel(
                                            index,
                                            param.id,
                                            param.tag,
                                            item.type,
                                            item.key
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is SearchFiltersItem.StarsListFilterItem -> {
                        if (item.key == selected.key) {
                            if (item.key == selected.key) {
                                item.params?.list?.forEach { param ->
                                    if (selected.value.toStringListOrNull()?.contains(param.id) == true) {
                                        // Star chips carry the param id but have empty text.
                                        models.add(
                                            SelectedFilterModel(
                                                index,
                                                param.id,
                                                "",
                                                item.type,
                                                item.key
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                    is SearchFiltersItem.TimeRangeFilterItem -> {
                        if (item.key == selected.key) {
                            item.params?.forEach {

                            }

                        }
                    }
                }
            }
        }


        return models
    }

    private fun sendEventShowFilterScreen() {
        // This branch needs the map-screen tracker to also be a HotelEventTracker, or the cast
        // throws.
        if (hotelEntryPointType == "from_map") {
            (metricaEventMapScreen as HotelEventTracker).trackHotel(
                null,
                "VISIT_FILTERS_SCREEN_FROM_HOTEL_LIST_MAP",
                null,
                hotelEntryPointType
            )
        } else {
            // A hotelId of 0 sends the HOTELS event. A null or non-zero id falls through to the
            // TOURS event.
            hotelId?.let { id ->
                if (id == 0) {
                    metricaEventCommon.analyticsManager.trackEvent("VISIT_FILTERS_SCREEN_FROM_HOTELS")
                } else {
                    metricaEventCommon.analyticsManager.trackEvent("VISIT_FILTERS_SCREEN_FROM_TOURS")
                }
            } ?: metricaEventCommon.analyticsManager.trackEvent("VISIT_FILTERS_SCREEN_FROM_TOURS")
        }
    }

    private fun sendEventClickApplyFilter() {
        // Unlike the show event, the apply event does not look at hotelId. Only the map entry
        // point gets its own event.
        if (hotelEntryPointType == "from_map") {
            (metricaEventMapScreen as HotelEventTracker).trackHotel(
                null,
                "CLICK_FILTERS_SCREEN_FROM_MAP_SEARCH",
                null,
                hotelEntryPointType
            )
        } else {
            metricaEventCommonClick.analyticsManager.trackEvent("CLICK_FILTERS_SCREEN_FROM_HOTELS_SEARCH")
        }
    }

    fun actualizeFilterList() {
        // The working map is replaced only when the service has committed filters. With an empty
        // service, any local selection is kept as it is.
        if (getFilterService().currentFilters.isNotEmpty()) {
            // Clearing before putAll drops keys that are no longer in the service.
            currentSelectedFilters.clear()
            currentSelectedFilters.putAll(getFilterService().currentFilters)
        }
    }

    fun actualizeFilters(searchId: String, searchType: SearchType, countryId: Int? = 0) {
        // Cancels the previous load so a slower, stale result cannot overwrite the count for the
        // newer selection.
        loadJob?.cancel()
        // Chips are updated at once from the map, before any count arrives.
        val models = getSelectedFilterModels(filters)
        viewState.onUpdateSelectedFilters(ArrayList<Any>(models))
        if (searchType == SearchType.HOTEL) {
            actualizeFiltersForHotel(searchId, searchType)
        } else {
            // A null country id becomes 0, which makes actualizeFiltersForTour return early.
            actualizeFiltersForTour(searchId, searchType, countryId ?: 0)
        }
    }

    fun applyFilter() {
        sendEventClickApplyFilter()
        // The working map is committed first. The request params are then built from the service's
        // updated filters, so this order must be kept.
        getFilterService().updateCurrentFilters(currentSelectedFilters)
        getFilterService().setRequestParams(getCurrentFilterParams(getFilterService().currentFilters))
    }

    /**
     * Resets the working map and every item's value, but leaves the filter service unchanged until
     * applyFilter runs.
     */
    fun clearFilter() {
        currentSelectedFilters.clear()
        // toMutableList makes a new list holding the same item objects, so the resets below also
        // change the items in the presenter's filters.
        val filters = filters.toMutableList()

        filters.forEach { main ->
            when (main) {
                is SearchFiltersItem.BooleanFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.MultipleBooleanListFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.SingleBooleanListFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.RatingListFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.MultipleBooleanBlocksListFilterItem -> {
                }
                is SearchFiltersItem.MultipleBooleanChipsFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.RangeFilterItem -> {
                    // Range items are reset to an empty RangeParams rather than to null.
                    main.value = RangeParams(null, null)
                }
                is SearchFiltersItem.SingleSideRangeFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.StarsListFilterItem -> {
                    main.value = null
                }
                is SearchFiltersItem.TimeRangeFilterItem -> {
                }
            }
        }
        viewState.onUpdateList(filters)
    }

    /**
     * Removes one chip. The chip's type string decides which item class filters[index] is cast to,
     * so a type that does not match the item at that index throws. Types not listed here change
     * nothing, but the list is still sent to the view.
     */
    fun removeChip(data: SelectedFilterModel) {
        val type = data.type
        val index = data.index
        when (type) {
            "stars" -> {
                // Copies the stars into a new list before removing the value. The multi-list
                // branches below remove from the item's own list instead.
                val temp = mutableListOf<String>()
                (filters[index] as SearchFiltersItem.StarsListFilterItem).value?.let {
                    temp.addAll(it)
                    temp.remove(data.value)
                    (filters[index] as SearchFiltersItem.StarsListFilterItem).value = temp
                }
                // Keeps the working map in step with the item. For stars ["3", "4"], removing "4"
                // leaves ["3"] in both, and the key stays.
                setValueList(
                    value = data.value,
                    key = data.key
                )
                // Only once the last value is gone is the item value set to null and the key
                // dropped from the map.
                if ((filters[index] as SearchFiltersItem.StarsListFilterItem).value?.isEmpty() == true) {
                    (filters[index] as SearchFiltersItem.StarsListFilterItem).value = null
                    currentSelectedFilters.remove(data.key)
                }
            }
            "range" -> {
                (filters[index] as SearchFiltersItem.RangeFilterItem).value =
                    RangeParams(null, null)
                // Single-value types drop the whole key at once.
                currentSelectedFilters.remove(data.key)
            }
            "rating" -> {
                (filters[index] as SearchFiltersItem.RatingListFilterItem).value = null
                currentSelectedFilters.remove(data.key)
            }
            "single_side_range" -> {
                (filters[index] as SearchFiltersItem.SingleSideRangeFilterItem).value = null
                currentSelectedFilters.remove(data.key)
            }
            "bool" -> {
                (filters[index] as SearchFiltersItem.BooleanFilterItem).value = null
                currentSelectedFilters.remove(data.key)
            }
            "single_bool_list" -> {
                (filters[index] as SearchFiltersItem.SingleBooleanListFilterItem).value = null
                currentSelectedFilters.remove(data.key)
            }
            "multiple_bool_list" -> {
                (filters[index] as SearchFiltersItem.MultipleBooleanListFilterItem).value?.remove(data.value)
                setValueList(
                    value = data.value,
                    key = data.key
                )
                if ((filters[index] as SearchFiltersItem.MultipleBooleanListFilterItem).value?.isEmpty() == true) {
                    (filters[index] as SearchFiltersItem.MultipleBooleanListFilterItem).value = null
                    currentSelectedFilters.remove(data.key)
                }
            }
            "multiple_bool_chips" -> {
                (filters[index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value?.remove(data.value)
                setValueList(
                    value = data.value,
                    key = data.key
                )
                if ((filters[index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value?.isEmpty() == true) {
                    (filters[index] as SearchFiltersItem.MultipleBooleanChipsFilterItem).value = null
                    currentSelectedFilters.remove(data.key)
                }
            }
        }
        // Sends the whole, now changed, filter list back to the view.
        viewState.onUpdateList(filters)
    }

    /**
     * Copies the stored list, or an empty list when the entry is missing or not a list of strings,
     * removes the first equal value and stores the new list under the key. The key is always
     * written, even if it was absent. For example, {"stars": ["3", "4"]} with "4" gives ["3"].
     */
    fun setValueList(value: Any?, key: String) {
        val temp = mutableListOf<Any>()
        temp.addAll(currentSelectedFilters[key].toStringListOrNull() ?: emptyList())
        temp.remove(value)
        currentSelectedFilters[key] = temp
    }

    // Returns the value as a list of strings if it is an iterable holding only strings, otherwise null
    private fun Any?.toStringListOrNull(): List<String>? {
        val iterable = this as? Iterable<*> ?: return null
        return if (iterable.all { it is String }) iterable.map { it as String }.toList() else null
    }

    fun removeFilter(key: String) {
        if (currentSelectedFilters.containsKey(key)) {
            currentSelectedFilters.remove(key)
        }
    }

    /**
     * A null value clears the key. replace keeps an existing key in place, while a new key goes
     * last, and this sets where its chips appear.
     */
    fun selectedFilter(key: String, value: Any?) {
        if (value == null) {
            removeFilter(key)
        } else {
            if (currentSelectedFilters.containsKey(key)) {
                currentSelectedFilters.replace(key, value)
            } else {
                currentSelectedFilters[key] = value
            }
        }
    }

    //для метрики ->>
    fun sendAnalyticsParams(key: String, value: Any?, searchType: SearchType, status: Boolean) {
        if (value == null) {
            sendEventClickFilter(
                "${key.uppercase(Locale.ROOT)}$OFF",
                searchType = searchType
            )
        } else {
            //проверяем на наличие в списке
            val selectedValue = currentSelectedFilters[key]
            // With no previous entry, a list reports its first element and a String reports
            // itself. Other types send the ON event with no value.
            if (selectedValue == null) {
                var eventsValue: String? = null
                when (value) {
                    is MutableList<*> -> {
                        eventsValue = value[0].toString()
                    }
                    is String -> {
                        eventsValue = value as String
                    }
                }
                sendEventClickFilter(
                    "${key.uppercase(Locale.ROOT)}$ON",
                    eventsValue,
                    searchType = searchType
                )
            } else {
                // With a previous entry, a Boolean always sends ON, a String sends ON with the new
                // value, and other types, such as RangeParams, send nothing.
                when (value) {
                    is Boolean -> {
                        sendEventClickFilter(
                            "${key.uppercase(Locale.ROOT)}$ON",
                            searchType = searchType
                        )
                    }
                    is MutableList<*> -> {
                        val list1 = selectedValue.toStringListOrNull() ?: emptyList()
                        val list2 = value.toStringListOrNull() ?: emptyList()
                        // Symmetric difference, with removed ids first and then added ids. Old
                        // ["3", "4"] and new ["3", "4", "5"] give ["5"], so with status true
                        // STARS_ON is sent with value 5.
                        val difference = ((list1.minus(list2)) + (list2.minus(list1)))
                        if (status) {
                            sendEventClickFilter(
                                "${key.uppercase(Locale.ROOT)}$ON",
                                difference[0],
                                searchType = searchType
                            )
                        } else {
                            sendEventClickFilter(
                                "${key.uppercase(Locale.ROOT)}$OFF",
                                difference[0],
                                searchType = searchType
                            )
                        }
                    }
                    is String -> {
                        sendEventClickFilter(
                            "${key.uppercase(Locale.ROOT)}$ON",
                            value,
                            searchType = searchType
                        )
                    }
                }
            }
        }
    }

    fun sendEventClickFilter(
        filterKey: String,
        eventsValue: String? = null,
        searchType: SearchType
    ) {
        // Only TOUR searches go to the tour tracker, together with the hotel fields. Every other
        // search type goes to the search-screen tracker, with the prefix added here.
        if (searchType == SearchType.TOUR) {
            // sendEventClickFilter adds the "CLICK_FILTER_" prefix to the key.
            val tourScreen = metricaEventTourScreen as HotelAnalytics
            tourScreen.trackClickFilter(filterKey, hotelId, eventsValue, hotelName, hotelEntryPointType)
        } else {
            (metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventClickFilterOnBottomSheet(
                "CLICK_FILTER_$filterKey",
                eventsValue
            )
        }
    }
    //<<< для метрики


    fun setFilterList(list: List<SearchFiltersItem>) {
        // Stores the caller's list itself, so later in-place item changes are visible to the
        // caller too.
        this.filters = list
    }

    /**
     * The entry point type is non-null here, although the field it fills allows null.
     */
    fun setPresenterData(hotelId: Int?, hotelName: String?, hotelEntryPointType: String) {
        this.hotelId = hotelId
        this.hotelName = hotelName
        this.hotelEntryPointType = hotelEntryPointType

    }

    override fun onFirstViewAttach() {
        sendEventShowFilterScreen()

        // Aligns the filter items with the service's committed filters before the list is first
        // shown.
        syncronizeFilterLists(getFilterService().currentFilters, filters, false)
        viewState.onUpdateList(filters)
    }

    companion object {

        /**
         * Suffixes added to the upper-cased filter key to form analytics event names.
         */
        const val ON = "_ON"
        const val OFF = "_OFF"
    }
}
