/*
 * Dagger factory for OrdersRepositoryImpl, which needs the API service provider and an Android
 * Context. get() resolves both stored providers, API first, and passes them to newInstance, which
 * calls the repository constructor.
 */
package com.ub.onlinetours.ui.orders.network;

import android.content.Context;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

/**
 * Unscoped, so every get() builds a new repository from fresh provider values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersRepositoryImpl_Factory implements Factory<OrdersRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  /**
   * The Context is whatever the binding supplies; this factory does not check which kind of
   * context it receives.
   */
  private final Provider<Context> contextProvider;

  public OrdersRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersRepositoryImpl get() {
    // If the API provider throws, the context provider is never called and no repository is built.
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static OrdersRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider, Provider<Context> contextProvider) {
    return new OrdersRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Both parameters are javax.inject.Provider, so a swap compiles; the API provider must come first
   * and the context second.
   */
  public static OrdersRepositoryImpl_Factory create(javax.inject.Provider apiServiceProvider,
      javax.inject.Provider contextProvider) {
    return new OrdersRepositoryImpl_Factory(Providers.asDaggerProvider(apiServiceProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Builds the repository straight from instances, skipping the providers, in the constructor's
   * API-then-context order.
   */
  public static OrdersRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider,
      Context context) {
    return new OrdersRepositoryImpl(apiServiceProvider, context);
  }
}
