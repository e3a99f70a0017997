/*
 * Dagger factory that builds an OrderDetailsRepositoryImpl from three providers: the API service
 * provider, the order-details save data and the cancellation service. The constructor and both
 * create overloads only store the providers. Each get() pulls one value from every provider in
 * that fixed order and hands them to newInstance, which calls the repository constructor directly.
 * Nothing is cached here, so how often the dependencies are rebuilt depends on the providers
 * passed in.
 */
package com.ub.onlinetours.ui.orderdetail.network;

import app.cancellation2.OrderDetailsRepositoryImpl;

import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData;

import com.ub.onlinetours.views.cancellation.service.CancellationService;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsRepositoryImpl_Factory implements Factory<OrderDetailsRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider;

  private final Provider<CancellationService> cancellationServiceProvider;

  public OrderDetailsRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<CancellationService> cancellationServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.orderDetailsSaveDataProvider = orderDetailsSaveDataProvider;
    this.cancellationServiceProvider = cancellationServiceProvider;
  }

  @Override
  public OrderDetailsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), orderDetailsSaveDataProvider.get(), cancellationServiceProvider.get());
  }

  public static OrderDetailsRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<CancellationService> cancellationServiceProvider) {
    return new OrderDetailsRepositoryImpl_Factory(apiServiceProvider, orderDetailsSaveDataProvider, cancellationServiceProvider);
  }

  /**
   * This raw javax.inject.Provider overload wraps each argument with Providers.asDaggerProvider.
   * All three arguments share one raw type, so a swapped pair still compiles; keep the typed
   * overload's order.
   */
  public static OrderDetailsRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider orderDetailsSaveDataProvider,
      javax.inject.Provider cancellationServiceProvider) {
    return new OrderDetailsRepositoryImpl_Factory(Providers.asDaggerProvider(apiServiceProvider), Providers.asDaggerProvider(orderDetailsSaveDataProvider), Providers.asDaggerProvider(cancellationServiceProvider));
  }

  /**
   * Bypasses the providers entirely, so callers supply ready instances in constructor order.
   */
  public static OrderDetailsRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider,
      OrderDetailsSaveData orderDetailsSaveData, CancellationService cancellationService) {
    return new OrderDetailsRepositoryImpl(apiServiceProvider, orderDetailsSaveData, cancellationService);
  }
}
