package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import com.google.android.play.core.appupdate.c_2
import analytics.AnalyticsTracker
import app.di.component.AppComponent
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import com.ub.onlinetours.search.di.SearchParamsComponent
import search.di.SearchParamsModule
import com.ub.onlinetours.ui.auth.presenters.PropertyBinding
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.DatesModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import com.ub.onlinetours.ui.searchparams.views.DatesView
import dagger.internal.Preconditions
import javax.inject.Inject

class TourPeriodPresenter(isEdit: Boolean) : BasePresenter<DatesView>() {

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    /**
     * The shared search-params component is built once in c_2.d. If no dependencies exist, the !!
     * below throws.
     */
    init {
        // Внедрение зависимостей через компонент параметров поиска
        if (c_2.d == null) {
            if (c_2.c == null) {
                c_2.c = c_2.b.createScreenComponent(PresentersModule())
            }
            val dependencies = c_2.c
            if (dependencies != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                c_2.d = SearchParamsComponent(dependencies.component, searchParamsModule)
            }
        }
        val component = c_2.d!!
        TourPeriodPresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            (component.appComponent as AppComponent).metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    /**
     * The constructor's isEdit picks the starting state. This initializer runs after the init
     * block.
     */
    private var state: SearchParametersState by PropertyBinding(
        9,
        if (isEdit) appFeature.getEditSearchState() else appFeature.getNewSearchState(null),
        this
    )

    /**
     * A null model, or a null start or end, clears the matching night bound.
     */
    fun selectPeriodOfStay(datesModel: DatesModel?) {
        val stayPeriodFrom = datesModel?.start?.nights
        val stayPeriodTo = datesModel?.end?.nights
        state = state.copy(
            minNights = stayPeriodFrom,
            maxNights = stayPeriodTo
        )
    }

    fun sendEventShowDirectionNightCountScreen() {
        AnalyticsTracker.trackEvent(
            (metricaEventDirectionScreen as MetricaEventWrapper).event,
            "VISIT_DIRECTION_NIGHTS_COUNT_SCREEN"
        )
    }

    /**
     * The state is saved only when this is called, so earlier changes stay local to this
     * presenter.
     */
    fun saveResult(isTourScreen: Boolean) {
        updateSearchState(state, isTourScreen)
    }

    fun setInitialState(isEdit: Boolean) {
        state = if (isEdit) appFeature.getEditSearchState() else appFeature.getNewSearchState(null)
    }
}
