/*
 * Supplies FaqRepositoryImpl instances to Dagger, each built around an ApiServiceProvider taken
 * from a stored provider. get() resolves that dependency at call time and hands it to newInstance,
 * so no repository is cached here and every call constructs a new one.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.FaqRepositoryImpl;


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
public final class FaqsRepositoryImpl_Factory implements Factory<FaqRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public FaqsRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FaqRepositoryImpl get() {
    // The provider is queried on every call, so whether the same ApiServiceProvider is shared
    // depends on how that provider was bound.
    return newInstance(apiServiceProvider.get());
  }

  public static FaqsRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    return new FaqsRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static FaqsRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new FaqsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static FaqRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider) {
    return new FaqRepositoryImpl(apiServiceProvider);
  }
}
