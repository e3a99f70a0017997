/*
 * Dagger factory that builds an OrderDetailsTravellersPresenter from the order-details repository
 * and an ErrorHandler. Each get() asks both stored providers for a value, repository first, and
 * passes them to newInstance, which calls the presenter constructor. Nothing is kept between
 * calls.
 */
package com.ub.onlinetours.ui.orderdetail.presenter.travelles;

import app.cancellation2.OrderDetailsRepository;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.errors.ErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsTravellersPresenter_Factory implements Factory<OrderDetailsTravellersPresenter> {
  private final Provider<OrderDetailsRepository> orderDetailsRepositoryProvider;

  /**
   * The field name and its type differ, and Dagger resolves this provider by its ErrorHandler
   * type.
   */
  private final Provider<ErrorHandler> exceptionHandlerProvider;

  public OrderDetailsTravellersPresenter_Factory(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<ErrorHandler> exceptionHandlerProvider) {
    this.orderDetailsRepositoryProvider = orderDetailsRepositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public OrderDetailsTravellersPresenter get() {
    // If the repository provider throws, the error handler provider is never called.
    return newInstance(orderDetailsRepositoryProvider.get(), exceptionHandlerProvider.get());
  }

  public static OrderDetailsTravellersPresenter_Factory create(
      Provider<OrderDetailsRepository> orderDetailsRepositoryProvider,
      Provider<ErrorHandler> exceptionHandlerProvider) {
    return new OrderDetailsTravellersPresenter_Factory(orderDetailsRepositoryProvider, exceptionHandlerProvider);
  }

  /**
   * Both parameters are javax.inject.Provider, so swapping them still compiles; keep the repository
   * first and the error handler second.
   */
  public static OrderDetailsTravellersPresenter_Factory create(
      javax.inject.Provider orderDetailsRepositoryProvider,
      javax.inject.Provider exceptionHandlerProvider) {
    // Wraps each raw provider with Providers.asDaggerProvider, so both overloads end up with the
    // same field types.
    return new OrderDetailsTravellersPresenter_Factory(Providers.asDaggerProvider(orderDetailsRepositoryProvider), Providers.asDaggerProvider(exceptionHandlerProvider));
  }

  /**
   * Skips the providers and builds the presenter straight from given instances, in the
   * constructor's repository-then-handler order.
   */
  public static OrderDetailsTravellersPresenter newInstance(
      OrderDetailsRepository orderDetailsRepository, ErrorHandler exceptionHandler) {
    return new OrderDetailsTravellersPresenter(orderDetailsRepository, exceptionHandler);
  }
}
