/*
 * Builds PaymentWebViewRepositoryImpl objects for Dagger. The factory holds a provider of
 * ApiServiceProvider. On each get, it pulls a service from that provider and passes it to the
 * repository constructor through newInstance. The static create overloads build the factory from
 * either a Dagger provider or a plain javax.inject provider.
 */
package com.ub.onlinetours.ui.payment.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import network.ApiServiceProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PaymentWebViewRepositoryImpl_Factory implements Factory<PaymentWebViewRepositoryImpl> {
  /**
   * Queried on every get call. The factory keeps no repository, so each get builds a new one
   * through newInstance.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public PaymentWebViewRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentWebViewRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * The raw javax.inject provider is wrapped by Providers.asDaggerProvider. Its element type is
   * unchecked, so a provider of the wrong type fails only when get casts its value.
   */
  public static PaymentWebViewRepositoryImpl_Factory create(javax.inject.Provider provider) {
    return new PaymentWebViewRepositoryImpl_Factory(Providers.asDaggerProvider(provider));
  }

  public static PaymentWebViewRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new PaymentWebViewRepositoryImpl_Factory(apiServiceProvider);
  }

  public static PaymentWebViewRepositoryImpl newInstance(ApiServiceProvider apiService) {
    return new PaymentWebViewRepositoryImpl(apiService);
  }
}
