/*
 * Wires the tours list presenter's Dagger factory from the app graph: an analytics logger factory
 * on the app's base metrica factory, plus the cancellation, subscription and history providers.
 */
package component

import app.account.sync.HistoryRepository
import app.account.sync.SubscribeRepository
import app.analytics5.HotelEventLogger
import app.di.component.AppComponent
import com.ub.onlinetours.di.manager.metrica.tourslistscreen.MetricaEventToursListScreenImpl_Factory
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.ui.tourslist.ToursListPresenter_Factory
import com.ub.onlinetours.views.cancellation.service.CancellationService
import dagger.internal.Provider

/**
 * The tours list screen's sub-graph: its presenter, built from the app graph's providers each time
 * a screen asks for one.
 */
class ToursListComponent(appComponent: AppComponent) {

    /**
     * The analytics factory is made here for this component, not taken from the app graph; the
     * casts are unchecked, so a mismatched provider shows only when its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val presenterProvider: Provider<ToursListPresenter> = ToursListPresenter_Factory.create(
        MetricaEventToursListScreenImpl_Factory.create(appComponent.metricaEventBaseFactory) as Provider<HotelEventLogger>,
        appComponent.cancellationServiceProvider as Provider<CancellationService>,
        appComponent.subscribeRepositoryImplFactory as Provider<SubscribeRepository>,
        appComponent.historyRepositoryImplFactory as Provider<HistoryRepository>,
    )
}
