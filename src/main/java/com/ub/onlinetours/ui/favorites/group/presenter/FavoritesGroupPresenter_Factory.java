/*
 * Supplies FavoritesGroupPresenter instances from three dependencies: the favorites-screen metrica
 * events, the favorites store and the profile summary service. get asks each stored provider once
 * and passes the values to newInstance, which calls the presenter constructor. The scope metadata
 * names no scope, so every get builds a new presenter, even if a provider returns a shared
 * dependency. The create overloads differ only in taking Dagger or javax.inject providers, the
 * latter being wrapped first.
 */
package com.ub.onlinetours.ui.favorites.group.presenter;

import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import metrica.MetricaEventFavoritesScreen;

import profile.ProfileSummaryService;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FavoritesGroupPresenter_Factory implements Factory<FavoritesGroupPresenter> {
  private final Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  private final Provider<ProfileSummaryService> profileSummaryServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public FavoritesGroupPresenter_Factory(
      Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    this.metricaEventFavoritesScreenProvider = metricaEventFavoritesScreenProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.profileSummaryServiceProvider = profileSummaryServiceProvider;
  }

  @Override
  public FavoritesGroupPresenter get() {
    // Arguments are evaluated left to right, so the metrica provider is queried first, then the
    // store, then the profile summary service.
    return newInstance(metricaEventFavoritesScreenProvider.get(), favoritesStoreProvider.get(), profileSummaryServiceProvider.get());
  }

  public static FavoritesGroupPresenter_Factory create(
      Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider, Provider<FavoritesStore> favoritesStoreProvider, Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    return new FavoritesGroupPresenter_Factory(metricaEventFavoritesScreenProvider, favoritesStoreProvider, profileSummaryServiceProvider);
  }

  // Wraps javax.inject providers into Dagger's provider type.
  public static FavoritesGroupPresenter_Factory create(
      javax.inject.Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider, javax.inject.Provider<FavoritesStore> favoritesStoreProvider, javax.inject.Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    // Each javax.inject provider is wrapped separately and keeps its place in the constructor
    // call.
    return new FavoritesGroupPresenter_Factory(Providers.asDaggerProvider(metricaEventFavoritesScreenProvider), Providers.asDaggerProvider(favoritesStoreProvider),
        Providers.asDaggerProvider(profileSummaryServiceProvider));
  }

  /**
   * Argument order must match the presenter constructor. favoritesStore carries the
   * FavoritesStore and sits between the metrica event and the profile summary service.
   */
  public static FavoritesGroupPresenter newInstance(MetricaEventFavoritesScreen metricaEventFavoritesScreen, FavoritesStore favoritesStore, ProfileSummaryService profileSummaryService) {
    return new FavoritesGroupPresenter(metricaEventFavoritesScreen, favoritesStore, profileSummaryService);
  }
}
