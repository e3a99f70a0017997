package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import analytics.AnalyticsTracker
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.di.services.api.models.response.DepartureItem
import com.ub.onlinetours.ui.auth.presenters.PropertyBinding
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import app.di.component.AppComponent
import dagger.internal.Preconditions
import search.di.SearchParamsModule
import holder.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import moxy.presenterScope
import utils.BundleUtils
import app.mvp.views.DepartureListView

class DeparturePresenter(canUseLastParameters: Boolean) : BasePresenter<DepartureListView>() {

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    companion object {
        private const val TAG = "DeparturePresenter"
    }

    // компонент поиска создается при первом обращении, затем из него инжектятся зависимости
    init {
        // The holder is built once and kept in c_2.d, so later presenters reuse it and skip this
        // block.
        if (c_2.d == null) {
            if (c_2.c == null) {
                c_2.c = c_2.b.createScreenComponent(PresentersModule())
            }
            val screenComponent = c_2.c
            if (screenComponent != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                c_2.d = AppComponentHolder(screenComponent.appComponent, searchParamsModule)
            }
        }
        // A holder must exist by now; if c_2.c stayed null, no holder was built and this !!
        // throws.
        val componentHolder = c_2.d!!
        DeparturePresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            (componentHolder.appComponent as AppComponent).metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    /**
     * canUseLastParameters picks the no-argument getInitialState() overload instead of passing an
     * explicit null.
     */
    private var state: SearchParametersState by SearchStateDelegate(
        1, if (canUseLastParameters) appFeature.getInitialState(
        ) else appFeature.getInitialState(null)
    )

    internal var departureLoadingState: DepartureLoadingState by PropertyBinding(
        7,
        DepartureLoadingState(
            isLoading = false,
            initialDepartureList = emptyList(),
            departureList = emptyList()
        ),
        this
    )

    /**
     * Запрашивает список городов вылета для текущего города.
     */

    internal suspend fun loadDepartureList(
        must_premium: Float?,
        must_innovative_prep_search: Float?
    ): List<DepartureItem>? {
        // The request key combines the premium value and the city, so each pair gets its own key.
        val cityId = BundleUtils.getCurrentCityId()
        return apiService.searchApi.searchDeparture(
            cityId,
            must_premium,
            must_innovative_prep_search,
                BundleUtils.buildRequestKey(must_premium, cityId)
            )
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
            departureList = filteredItems
        )
    }

    fun loadDepartures() {
        // The flag is set before launch, so a second call made before the first finishes returns
        // here.
        if (departureLoadingState.isLoading) return
        departureLoadingState = departureLoadingState.copy(isLoading = true)
        presenterScope.launch {
            // A null response becomes an empty list. Both lists are replaced, which drops any
            // filter applied earlier.
            val departures = loadDepartureList(null, null).orEmpty()
                .map { DepartureViewModel(it.id, it.name) }
            departureLoadingState = departureLoadingState.copy(
                isLoading = false,
                initialDepartureList = departures,
                departureList = departures
            )
        }
    }

    fun selectDeparture(cityId: Int, name: String, canCloseSearchParamsDialog: Boolean) {
        state = state.copy(
            departureId = cityId, departureName = name
        )
        updateSearchState(state, canCloseSearchParamsDialog)
    }

    fun sendEventShowDirectionFromScreen() {
        AnalyticsTracker.trackEvent(
            (metricaEventDirectionScreen as MetricaEventWrapper).reporter,
            "VISIT_DIRECTION_FROM_SCREEN"
        )
    }
}
