package com.ub.onlinetours.ui.favorites.group.presenter;

import app.favorites.FavoritesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import favoritesmetrica.MetricaEventFavoritesScreen;

import profile.ProfileSummaryService;

/**
 * Empty scope metadata means this is unscoped. Each get() returns a new presenter and asks all
 * three providers for a value again.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FavoritesGroupPresenter_Factory implements Factory<FavoritesGroupPresenter> {
  private final Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider;

  private final Provider<FavoritesViewModel> favoritesStoreProvider;

  private final Provider<ProfileSummaryService> profileSummaryServiceProvider;

  public FavoritesGroupPresenter_Factory(
      Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider,
      Provider<FavoritesViewModel> favoritesStoreProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    this.metricaEventFavoritesScreenProvider = metricaEventFavoritesScreenProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.profileSummaryServiceProvider = profileSummaryServiceProvider;
  }

  @Override
  public FavoritesGroupPresenter get() {
    // Providers are called in the order listed. If one throws, the later ones are never asked and
    // no presenter is returned.
    return newInstance(metricaEventFavoritesScreenProvider.get(), favoritesStoreProvider.get(), profileSummaryServiceProvider.get());
  }

  public static FavoritesGroupPresenter_Factory create(
      Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider, Provider<FavoritesViewModel> favoritesStoreProvider, Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    return new FavoritesGroupPresenter_Factory(metricaEventFavoritesScreenProvider, favoritesStoreProvider, profileSummaryServiceProvider);
  }

  // Wraps javax.inject providers into Dagger's provider type.
  public static FavoritesGroupPresenter_Factory create(
      javax.inject.Provider<MetricaEventFavoritesScreen> metricaEventFavoritesScreenProvider, javax.inject.Provider<FavoritesViewModel> favoritesStoreProvider, javax.inject.Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    return new FavoritesGroupPresenter_Factory(Providers.asDaggerProvider(metricaEventFavoritesScreenProvider), Providers.asDaggerProvider(favoritesStoreProvider),
        Providers.asDaggerProvider(profileSummaryServiceProvider));
  }

  /**
   * Argument order must match the presenter constructor. favoritesStore carries the
   * FavoritesViewModel and sits between the metrica event and the profile summary service.
   */
  public static FavoritesGroupPresenter newInstance(MetricaEventFavoritesScreen metricaEventFavoritesScreen, FavoritesViewModel favoritesStore, ProfileSummaryService profileSummaryService) {
    return new FavoritesGroupPresenter(metricaEventFavoritesScreen, favoritesStore, profileSummaryService);
  }
}
