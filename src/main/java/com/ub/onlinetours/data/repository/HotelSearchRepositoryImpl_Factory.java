/*
 * Supplies TourApiHolder objects to Dagger, constructing each one from an ApiServiceProvider.
 * get() asks the stored provider for that dependency on every call and forwards it to the static
 * newInstance. The factory keeps no instance of its own, so each call returns a newly constructed
 * holder.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.TourApiHolder;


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
public final class HotelSearchRepositoryImpl_Factory implements Factory<TourApiHolder> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public HotelSearchRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TourApiHolder get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HotelSearchRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    // Adapts the raw javax.inject.Provider into Dagger's Provider type before storing it.
    return new HotelSearchRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static HotelSearchRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new HotelSearchRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TourApiHolder newInstance(ApiServiceProvider apiServiceProvider) {
    return new TourApiHolder(apiServiceProvider);
  }
}
