/*
 * Holds the search parameters while the user picks a range of nights. Every assignment to state
 * pushes durationFrom and durationTo to the view through onUpdateDates. selectPeriodOfStay writes
 * the picker's chosen range back into state, and saveResult passes the state to updateSearchState.
 * The initial state is either the current one or the tab default, depending on isEdit.
 * Construction needs the shared search-params component from AppComponentRegistry.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import com.ub.onlinetours.search.di.SearchParamsComponent
import search.di.SearchParamsModule
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourPeriodView
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.views.calendar.PickerItem
import com.ub.onlinetours.views.calendar.SelectedPeriod
import dagger.internal.Preconditions
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * isEdit is used only to choose the initial value of state.
 */
class TourPeriodPresenter(isEdit: Boolean) : BasePresenter<TourPeriodView>() {

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    /**
     * The shared search-params component is built once in AppComponentRegistry.searchParamsComponent. If no dependencies exist, the !!
     * below throws.
     */
    init {
        // Внедрение зависимостей через компонент параметров поиска
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            val dependencies = AppComponentRegistry.screenComponent
            if (dependencies != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                AppComponentRegistry.searchParamsComponent = SearchParamsComponent(dependencies.appComponent, searchParamsModule)
            }
        }
        // Reuses the registry component; the metrics screen is injected by hand from its provider.
        val component = AppComponentRegistry.searchParamsComponent!!
        TourPeriodPresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            component.appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    /**
     * Delegates.observable does not fire for the initial value, so the view receives dates only
     * after the first assignment, such as the one in setInitialState.
     */
    internal var state: SearchParametersState by Delegates.observable(
        if (isEdit) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    ) { _, _, newValue ->
        // Both bounds are shown as the selected range; a missing bound clears the selection.
        val from = newValue.durationFrom
        val to = newValue.durationTo
        viewState.onUpdateDates(
            if (from != null && to != null) SelectedPeriod(PickerItem(from, true, true), PickerItem(to, true, true)) else null
        )
    }

    /**
     * A null datesModel sets both durations to null, which the observer turns into a cleared
     * selection on the view.
     */
    fun selectPeriodOfStay(datesModel: SelectedPeriod?) {
        val stayPeriodFrom = datesModel?.first?.text
        val stayPeriodTo = datesModel?.last?.text
        state = state.copy(
            durationFrom = stayPeriodFrom,
            durationTo = stayPeriodTo
        )
    }

    /**
     * Requires metricaEventDirectionScreen to be a MetricaEventWrapper for the cast to succeed.
     */
    fun sendEventShowDirectionNightCountScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_NIGHTS_COUNT_SCREEN")
    }

    fun saveResult(isTourScreen: Boolean) {
        updateSearchState(state, isTourScreen)
    }

    /**
     * The assignment always triggers the observer, so the view is refreshed even when the loaded
     * state equals the current one.
     */
    fun setInitialState(isEdit: Boolean) {
        state = if (isEdit) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    }
}
