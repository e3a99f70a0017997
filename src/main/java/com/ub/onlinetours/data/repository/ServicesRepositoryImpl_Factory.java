/*
 * Supplies ServiceApplyRepository objects to Dagger, each built from an ApiServiceProvider.
 * Control runs from get(), which fetches the dependency through the stored provider, to the static
 * newInstance, which invokes the constructor. The create overloads differ only in whether the
 * incoming provider needs adapting with Providers.asDaggerProvider.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.ServiceApplyRepository;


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
public final class ServicesRepositoryImpl_Factory implements Factory<ServiceApplyRepository> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public ServicesRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServiceApplyRepository get() {
    // Every call constructs a separate ServiceApplyRepository; no result is reused between calls.
    return newInstance(apiServiceProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    return new ServicesRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static ServicesRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new ServicesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ServiceApplyRepository newInstance(ApiServiceProvider apiServiceProvider) {
    return new ServiceApplyRepository(apiServiceProvider);
  }
}
