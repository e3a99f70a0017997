/*
 * Supplies TourRepository2 objects to Dagger from one ApiServiceProvider dependency. The create
 * overloads store a provider, adapting a raw javax.inject.Provider first. get() then resolves the
 * dependency on each call and delegates construction to newInstance.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.TourRepository2;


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
public final class ReviewsRepositoryImpl_Factory implements Factory<TourRepository2> {
  /**
   * Queried once per get() call; the factory never keeps the value it returns.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public ReviewsRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TourRepository2 get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ReviewsRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    return new ReviewsRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static ReviewsRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new ReviewsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Takes the resolved dependency directly and does no provider lookup.
   */
  public static TourRepository2 newInstance(ApiServiceProvider apiServiceProvider) {
    return new TourRepository2(apiServiceProvider);
  }
}
