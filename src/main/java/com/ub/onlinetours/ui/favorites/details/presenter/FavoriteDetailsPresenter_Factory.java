/*
 * Supplies FavoriteDetailsPresenter instances built from four dependencies: the hotel-screen
 * metrica events, the favorites repository, the favorites store and the profile summary service.
 * get requests one value from each stored provider and passes them to newInstance, which calls the
 * presenter constructor. The scope metadata names no scope, so each get builds a new presenter,
 * though any provider may still hand back a shared dependency. The two create overloads differ
 * only in whether they take Dagger or javax.inject providers, wrapping the latter first.
 */
package com.ub.onlinetours.ui.favorites.details.presenter;

import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl;

import profile.ProfileSummaryService;

import app.account.sync.FavoritesRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FavoriteDetailsPresenter_Factory implements Factory<FavoriteDetailsPresenter> {
  private final Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  private final Provider<ProfileSummaryService> profileSummaryServiceProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public FavoriteDetailsPresenter_Factory(
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    this.metricaEventHotelScreenProvider = metricaEventHotelScreenProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.profileSummaryServiceProvider = profileSummaryServiceProvider;
  }

  @Override
  public FavoriteDetailsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: metrica,
    // repository, store, profile summary service.
    return newInstance(metricaEventHotelScreenProvider.get(), favoritesRepositoryProvider.get(), favoritesStoreProvider.get(), profileSummaryServiceProvider.get());
  }

  public static FavoriteDetailsPresenter_Factory create(
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<FavoritesStore> favoritesStoreProvider, Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    return new FavoriteDetailsPresenter_Factory(metricaEventHotelScreenProvider, favoritesRepositoryProvider, favoritesStoreProvider, profileSummaryServiceProvider);
  }

  // Wraps javax.inject providers into Dagger's provider type.
  public static FavoriteDetailsPresenter_Factory create(
      javax.inject.Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider, javax.inject.Provider<FavoritesRepository> favoritesRepositoryProvider, javax.inject.Provider<FavoritesStore> favoritesStoreProvider, javax.inject.Provider<ProfileSummaryService> profileSummaryServiceProvider) {
    // Each javax.inject provider is wrapped on its own, and the wrapped providers keep the same
    // position in the constructor call.
    return new FavoriteDetailsPresenter_Factory(Providers.asDaggerProvider(metricaEventHotelScreenProvider), Providers.asDaggerProvider(favoritesRepositoryProvider),
        Providers.asDaggerProvider(favoritesStoreProvider), Providers.asDaggerProvider(profileSummaryServiceProvider));
  }

  /**
   * Arguments must follow the presenter constructor's order. favoritesStore is the
   * FavoritesStore, passed third, after the repository and before the profile summary service.
   * Swapping two arguments of the same type would still compile.
   */
  public static FavoriteDetailsPresenter newInstance(MetricaEventHotelScreenImpl metricaEventHotelScreen, FavoritesRepository favoritesRepository, FavoritesStore favoritesStore, ProfileSummaryService profileSummaryService) {
    return new FavoriteDetailsPresenter(metricaEventHotelScreen, favoritesRepository, favoritesStore, profileSummaryService);
  }
}
