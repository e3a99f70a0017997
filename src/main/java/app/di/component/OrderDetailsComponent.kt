package app.di.component

import analytics.AnalyticsBridge
import analytics.AnalyticsReporter
import app.analytics.AnalyticsManager
import app.analytics4.MetricaEventOrderScreen
import app.cancellation2.OrderDetailsRepository
import app.errors.ErrorHandler
import com.ub.onlinetours.di.manager.download.DownloaderManager
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsRepositoryImpl_Factory
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData_Factory
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter_Factory
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersPresenter_Factory
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter_Factory
import com.ub.onlinetours.views.cancellation.service.CancellationService
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import network.ApiServiceProvider
import payment.PaymentWebViewRepository

/**
 * The order details screen's sub-graph (its OrderDetailsScope): one saved order and one repository
 * for the screen and the sheets it opens, and the presenters built on them.
 */
@Suppress("UNCHECKED_CAST")
class OrderDetailsComponent(val parent: AppComponent) {

    val saveDataProvider: Provider<OrderDetailsSaveData> = DoubleCheck.provider(OrderDetailsSaveData_Factory.create())

    val repositoryProvider: Provider<OrderDetailsRepository> = DoubleCheck.provider(
        OrderDetailsRepositoryImpl_Factory.create(
            parent.apiServiceProvider as Provider<ApiServiceProvider>,
            saveDataProvider,
            parent.cancellationServiceProvider as Provider<CancellationService>
        )
    ) as Provider<OrderDetailsRepository>

    private val metricaEventOrderScreenProvider = parent.metricaEventOrderScreenProvider as Provider<MetricaEventOrderScreen>

    val presenterFactory: OrderDetailsPresenter_Factory = OrderDetailsPresenter_Factory.create(
        repositoryProvider,
        Provider<DownloaderManager> { parent.createFileDownloader() },
        parent.paymentWebViewRepositoryProvider as Provider<PaymentWebViewRepository>,
        Provider<AnalyticsBridge> { parent.createMetricaEventHelper() },
        Provider<AnalyticsReporter> { AnalyticsReporter(parent.analyticsManagerProvider.get() as AnalyticsManager) },
        metricaEventOrderScreenProvider
    )

    val orderDetailsTravellersPresenterFactory: OrderDetailsTravellersPresenter_Factory =
        OrderDetailsTravellersPresenter_Factory.create(repositoryProvider, parent.exceptionHandlerProvider as Provider<ErrorHandler>)

    val cancellationBookingPresenterFactory: CancellationBookingPresenter_Factory =
        CancellationBookingPresenter_Factory.create(repositoryProvider, saveDataProvider, metricaEventOrderScreenProvider)
}
