/*
 * Supplies TourRepository objects to Dagger, each constructed by newInstance from an
 * ApiServiceProvider that get() fetches from the stored provider at call time. The two create
 * overloads accept either a javax.inject.Provider, which is adapted first, or a Dagger Provider,
 * which is stored as is.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.TourRepository;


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
public final class GroupToursRepositoryImpl_Factory implements Factory<TourRepository> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public GroupToursRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TourRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static GroupToursRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    return new GroupToursRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static GroupToursRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new GroupToursRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Being static, this can be called directly with an already resolved dependency and does no
   * provider lookup.
   */
  public static TourRepository newInstance(ApiServiceProvider apiServiceProvider) {
    return new TourRepository(apiServiceProvider);
  }
}
