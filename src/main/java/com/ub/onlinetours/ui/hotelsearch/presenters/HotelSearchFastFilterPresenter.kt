/*
 * Holds quick-filter choices for a hotel search sheet and pushes them into the shared
 * FilterService. The filter item list is sent to the view once, when the first view attaches.
 * actualizeFilterList copies the service's current filters into a local map, selectedFilter and
 * removeFilter edit that map, and applyFilter writes it back and rebuilds the request params.
 * Dependencies are injected in init from a screen-wide component holder, so they are set before
 * any other method runs.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import app.di.component.AppComponent
import com.ub.onlinetours.ui.filters.services.FilterService
import injection.AppComponentHolder
import javax.inject.Inject
import com.ub.onlinetours.di.manager.metrica.searchscreen.MetricaEventSearchScreenImpl
import searchmetrica.MetricaEventSearchScreen
import moxy.MvpPresenter
import network.ApiServiceProvider
import com.ub.onlinetours.ui.hotelsearch.interfaces.HotelSearchFastFilterView
import com.ub.onlinetours.utils.getCurrentFilterParams

class HotelSearchFastFilterPresenter(
    private var filters: List<SearchFiltersItem>
) : MvpPresenter<HotelSearchFastFilterView>() {

    @Inject
    lateinit var apiService: ApiServiceProvider

    @Inject
    lateinit var filterService: FilterService

    @Inject
    lateinit var metricaEventSearchScreen: MetricaEventSearchScreen

    /**
     * Edits stay local until applyFilter; a null value passed to selectedFilter deletes the key
     * rather than storing null.
     */
    var currentSelectedFilters: MutableMap<String, Any> = mutableMapOf()

    init {
        // The component holder is created lazily on first use and shared afterwards
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent.appComponent)
        }
        val component = AppComponentRegistry.screenComponentHolder!!.appComponent
        HotelSearchFastFilterPresenter_MembersInjector.injectApiService(this, component.apiServiceProvider.get() as ApiServiceProvider)
        HotelSearchFastFilterPresenter_MembersInjector.injectFilterService(this, component.filterServiceProvider.get() as FilterService)
        HotelSearchFastFilterPresenter_MembersInjector.injectMetricaEventSearchScreen(this, component.metricaEventSearchScreenProvider.get() as MetricaEventSearchScreen)
    }

    fun setFilters(filters: List<SearchFiltersItem>) {
        this.filters = filters
    }

    fun getFilters(): List<SearchFiltersItem> = filters

    fun actualizeFilterList() {
        // Clearing first discards local edits that were never applied, so the map then mirrors the
        // service's filters exactly.
        currentSelectedFilters.clear()

        if (filterService.currentFilters.isNotEmpty()) {
            currentSelectedFilters.putAll(filterService.currentFilters)
        }
    }

    /**
     * For example, selectedFilter("stars", 5) stores or overwrites stars, while
     * selectedFilter("stars", null) removes it.
     */
    fun selectedFilter(key: String, isSelected: Any?) {
        if (isSelected == null) removeFilter(key)
        else if (currentSelectedFilters.containsKey(key)) {
            currentSelectedFilters.replace(key, isSelected)
        } else currentSelectedFilters[key] = isSelected
    }

    fun removeFilter(key: String) {
        if (currentSelectedFilters.containsKey(key)) currentSelectedFilters.remove(key)
    }

    fun applyFilter() {
        filterService.updateCurrentFilters(currentSelectedFilters)
        // Params are read back from the service after the update, not built from the local map
        // alone.
        val params = getCurrentFilterParams(filterService.currentFilters)
        filterService.setRequestParams(params)
    }

    override fun onFirstViewAttach() {
        // Runs only for the first attached view; later setFilters calls do not redraw the list on
        // their own.
        viewState.onUpdateList(filters)
    }

    fun sendFastFiltersClickEvent(key: String?, value: String?) {
        // A null key yields the text QUICK_FILTER_null, since string templates print null as that
        // word.
        val clearKey = "QUICK_FILTER_${key}"
        (metricaEventSearchScreen as MetricaEventSearchScreenImpl).sendEventClickFilterOnBottomSheet(clearKey, value)
    }
}
