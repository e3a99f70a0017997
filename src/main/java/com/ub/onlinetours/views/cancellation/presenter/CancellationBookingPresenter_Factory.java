/*
 * Dagger factory that builds a CancellationBookingPresenter from an order details repository,
 * saved order data and a metrics event object. Each get() pulls one value from each of the three
 * providers and passes them to newInstance, so every call constructs a new presenter; the class
 * adds no caching of its own. The create overloads accept either Dagger or javax.inject providers,
 * and the latter are wrapped with Providers.asDaggerProvider.
 */
package com.ub.onlinetours.views.cancellation.presenter;

import app.analytics4.MetricaEventOrderScreen;
import app.cancellation2.OrderDetailsRepository;
import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CancellationBookingPresenter_Factory implements Factory<CancellationBookingPresenter> {
  private final Provider<OrderDetailsRepository> orderDetailsRepositoryProvider;

  private final Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider;

  private final Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider;

  public CancellationBookingPresenter_Factory(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider) {
    this.orderDetailsRepositoryProvider = orderDetailsRepositoryProvider;
    this.orderDetailsSaveDataProvider = orderDetailsSaveDataProvider;
    this.metricaEventOrderScreenProvider = metricaEventOrderScreenProvider;
  }

  @Override
  public CancellationBookingPresenter get() {
    // Providers are resolved in argument order: repository, then save data, then metrics. A
    // provider that throws stops construction before any presenter exists.
    return newInstance(orderDetailsRepositoryProvider.get(), orderDetailsSaveDataProvider.get(), metricaEventOrderScreenProvider.get());
  }

  public static CancellationBookingPresenter_Factory create(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<MetricaEventOrderScreen> metricaEventOrderScreenProvider) {
    return new CancellationBookingPresenter_Factory(orderDetailsRepositoryProvider, orderDetailsSaveDataProvider, metricaEventOrderScreenProvider);
  }

  public static CancellationBookingPresenter_Factory create(
      javax.inject.Provider orderDetailsRepositoryProvider,
      javax.inject.Provider orderDetailsSaveDataProvider,
      javax.inject.Provider metricaEventOrderScreenProvider) {
    return new CancellationBookingPresenter_Factory(Providers.asDaggerProvider(orderDetailsRepositoryProvider), Providers.asDaggerProvider(orderDetailsSaveDataProvider), Providers.asDaggerProvider(metricaEventOrderScreenProvider));
  }

  /**
   * Static and free of providers, so it can build a presenter from dependencies that are already
   * resolved; get() calls it after resolving all three.
   */
  public static CancellationBookingPresenter newInstance(OrderDetailsRepository orderDetailsRepository,
      OrderDetailsSaveData orderDetailsSaveData,
      MetricaEventOrderScreen metricaEventOrderScreen) {
    return new CancellationBookingPresenter(orderDetailsRepository, orderDetailsSaveData, metricaEventOrderScreen);
  }
}
