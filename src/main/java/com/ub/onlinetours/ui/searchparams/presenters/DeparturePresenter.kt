package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.DepartureItem
import com.ub.onlinetours.search.di.SearchParamsComponent
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import dagger.internal.Preconditions
import search.di.SearchParamsModule
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import moxy.presenterScope
import app.mvp.views.DepartureListView

class DeparturePresenter(canUseLastParameters: Boolean) : BasePresenter<DepartureListView>() {

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    companion object {
        private const val TAG = "DeparturePresenter"
    }

    // компонент поиска создается при первом обращении, затем из него инжектятся зависимости
    init {
        // The holder is built once and kept in AppComponentRegistry.searchParamsComponent, so later presenters reuse it and skip this
        // block.
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            val screenComponent = AppComponentRegistry.screenComponent
            if (screenComponent != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                AppComponentRegistry.searchParamsComponent = SearchParamsComponent(screenComponent.appComponent, searchParamsModule)
            }
        }
        // A holder must exist by now; if AppComponentRegistry.screenComponent stayed null, no holder was built and this !!
        // throws.
        val componentHolder = AppComponentRegistry.searchParamsComponent!!
        DeparturePresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            componentHolder.appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    /**
     * canUseLastParameters (an edit from the search dialog) starts from the state being edited
     * instead of the committed one.
     */
    internal var state: SearchParametersState by SearchStateDelegate(
        if (canUseLastParameters) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    )

    internal var departureLoadingState: DepartureLoadingState by Delegates.observable(
        DepartureLoadingState(
            isLoading = false,
            initialDepartureList = emptyList(),
            sortedDepartureList = emptyList()
        )
    ) { _, _, newValue ->
        if (newValue.isLoading) viewState.onShowProgressDialog() else viewState.onHideProgressDialog()
        // Once departures are loaded the sorted list is always sent, so an empty filter result
        // clears the shown departures. Before that there is nothing to send.
        if (newValue.initialDepartureList.isNotEmpty()) viewState.onUpdateDepartureList(newValue.sortedDepartureList)
    }

    /**
     * Запрашивает список городов вылета для текущего города.
     */

    internal suspend fun loadDepartureList(
        latitude: Float?,
        longitude: Float?
    ): List<DepartureItem> {
        // Without coordinates the server lists the cities in its own order.
        val ts = getTimeStamp()
        return getApiService().tourApi.searchDeparture(ts, latitude, longitude, getMD5Signature(ts))
        }

    /**
     * Always filters the full initialDepartureList, so both narrowing and widening the query work.
     * An empty query keeps every item, and "mos" matches "Moscow" whatever the case.
     */
    fun filterDepartureList(filterQuery: String) {
        val filteredItems =
            departureLoadingState.initialDepartureList.filter {
                it.name.contains(
                    filterQuery,
                    ignoreCase = true
                )
            }
        departureLoadingState = departureLoadingState.copy(
            sortedDepartureList = filteredItems
        )
    }

    fun loadDepartures() {
        // The flag is set before launch, so a second call made before the first finishes returns
        // here.
        if (departureLoadingState.isLoading) return
        departureLoadingState = departureLoadingState.copy(isLoading = true)
        // Both lists are replaced, which drops any filter applied earlier.
        presenterScope.launch { DepartureLoadCoroutine(this@DeparturePresenter).run() }
    }

    fun selectDeparture(cityId: Int, name: String, canCloseSearchParamsDialog: Boolean) {
        state = state.copy(
            selectedDepartureId = cityId, selectedDepartureName = name
        )
        updateSearchState(state, canCloseSearchParamsDialog)
    }

    fun sendEventShowDirectionFromScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_FROM_SCREEN")
    }
}
