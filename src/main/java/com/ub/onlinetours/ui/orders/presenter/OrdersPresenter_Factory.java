/*
 * Builds OrdersPresenter instances for Dagger by taking an OrdersRepository and an AnalyticsBridge
 * from two stored providers and passing them to the presenter's constructor. The create overloads
 * build the factory, and get resolves both dependencies on every call. The construction itself
 * happens in newInstance, so other code can also build a presenter from dependencies it already
 * holds.
 */
package com.ub.onlinetours.ui.orders.presenter;

import analytics.AnalyticsBridge;


import repository.OrdersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  public OrdersPresenter_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.metricaEventCommonProvider = metricaEventCommonProvider;
  }

  @Override
  public OrdersPresenter get() {
    return newInstance(ordersRepositoryProvider.get(), metricaEventCommonProvider.get());
  }

  public static OrdersPresenter_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    return new OrdersPresenter_Factory(ordersRepositoryProvider, metricaEventCommonProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped with Providers.asDaggerProvider
   * and then used like the typed overload.
   */
  public static OrdersPresenter_Factory create(javax.inject.Provider ordersRepositoryProvider,
      javax.inject.Provider metricaEventCommonProvider) {
    return new OrdersPresenter_Factory(Providers.asDaggerProvider(ordersRepositoryProvider), Providers.asDaggerProvider(metricaEventCommonProvider));
  }

  public static OrdersPresenter newInstance(OrdersRepository ordersRepository,
      AnalyticsBridge metricaEventCommon) {
    return new OrdersPresenter(ordersRepository, metricaEventCommon);
  }
}
