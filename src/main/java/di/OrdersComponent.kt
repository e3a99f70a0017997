package di

import analytics.AnalyticsBridge
import android.content.Context
import app.di.component.AppComponent
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl_Factory
import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter_Factory
import dagger.internal.Provider
import network.ApiServiceProvider
import repository.OrdersRepository

/**
 * The orders screen's sub-graph: its presenter, built from the app graph's providers each time the
 * screen asks for one.
 */
class OrdersComponent(appComponent: AppComponent) {

    @Suppress("UNCHECKED_CAST")
    val ordersPresenterProvider: OrdersPresenter_Factory = OrdersPresenter_Factory.create(
        OrdersRepositoryImpl_Factory.create(
            appComponent.apiServiceProvider as Provider<ApiServiceProvider>,
            appComponent.contextProvider as Provider<Context>
        ) as Provider<OrdersRepository>,
        Provider<AnalyticsBridge> { appComponent.createMetricaEventHelper() }
    )
}
