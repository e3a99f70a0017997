/*
 * Sets the eight dependency fields of an already constructed HotelMapPresenter from providers. One
 * provider per field is stored at construction, either directly or through one of the two create
 * factories. Later, injectMembers calls get on each provider in a fixed order and passes the value
 * to a static inject method that assigns the matching presenter field. The javax.inject overload
 * of create adapts its arguments with Providers.asDaggerProvider, so both provider kinds end up in
 * the same constructor. Nothing is read from the presenter, and the stored providers are the only
 * state kept between calls.
 */
package com.ub.onlinetours.ui.hotelmap.presenters;

import app.account.sync.FavoritesRepository;
import app.account.sync.HistoryRepository;
import app.account.sync.SubscribeRepository;
import app.analytics3.MetricaEventMapScreen;
import app.favorites.FavoriteHotelsState;
import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import searchmetrica.MetricaEventSearchScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import profile.ProfileSummaryService;

@QualifierMetadata
@DaggerGenerated
public final class HotelMapPresenter_MembersInjector implements MembersInjector<HotelMapPresenter> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each one again;
   * whether that yields a new or a shared object is up to the provider.
   */
  private final Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider;

  private final Provider<MetricaEventMapScreen> metricaEventMapScreenProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<FavoriteHotelsState> favoriteHotelsStateProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  private final Provider<ProfileSummaryService> profileSummaryServiceProvider;

  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed when injectMembers
   * calls get on it and throws NullPointerException.
   */
  public HotelMapPresenter_MembersInjector(
      Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider,
      Provider<MetricaEventMapScreen> metricaEventMapScreenProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.metricaEventSearchScreenProvider = metricaEventSearchScreenProvider;
    this.metricaEventMapScreenProvider = metricaEventMapScreenProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoriteHotelsStateProvider = favoriteHotelsStateProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.profileSummaryServiceProvider = profileSummaryServiceProvider;
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Factory for providers of the dagger.internal kind, passed through unchanged in the same order
   * as the constructor parameters.
   */
  public static MembersInjector<HotelMapPresenter> create(
      Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider,
      Provider<MetricaEventMapScreen> metricaEventMapScreenProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HotelMapPresenter_MembersInjector(metricaEventSearchScreenProvider, metricaEventMapScreenProvider, favoritesRepositoryProvider, favoriteHotelsStateProvider, favoritesStoreProvider, profileSummaryServiceProvider, subscribeRepositoryProvider, historyRepositoryProvider);
  }

  /**
   * Overload for javax.inject providers; it differs from the other create only in wrapping each
   * argument with Providers.asDaggerProvider before the constructor call.
   */
  public static MembersInjector<HotelMapPresenter> create(
      javax.inject.Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider,
      javax.inject.Provider<MetricaEventMapScreen> metricaEventMapScreenProvider,
      javax.inject.Provider<FavoritesRepository> favoritesRepositoryProvider,
      javax.inject.Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      javax.inject.Provider<FavoritesStore> favoritesStoreProvider,
      javax.inject.Provider<ProfileSummaryService> profileSummaryServiceProvider,
      javax.inject.Provider<SubscribeRepository> subscribeRepositoryProvider,
      javax.inject.Provider<HistoryRepository> historyRepositoryProvider) {
    return new HotelMapPresenter_MembersInjector(Providers.asDaggerProvider(metricaEventSearchScreenProvider), Providers.asDaggerProvider(metricaEventMapScreenProvider), Providers.asDaggerProvider(favoritesRepositoryProvider), Providers.asDaggerProvider(favoriteHotelsStateProvider), Providers.asDaggerProvider(favoritesStoreProvider), Providers.asDaggerProvider(profileSummaryServiceProvider), Providers.asDaggerProvider(subscribeRepositoryProvider), Providers.asDaggerProvider(historyRepositoryProvider));
  }

  /**
   * Fills all eight fields on every call; calling it twice replaces each field with whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(HotelMapPresenter instance) {
    // Each provider's get runs just before its own assignment, so if one throws, the fields set
    // above it stay set and the ones below stay untouched. A null instance fails with
    // NullPointerException at the first assignment, after the first provider has already been
    // asked.
    injectMetricaEventSearchScreen(instance, metricaEventSearchScreenProvider.get());
    injectMetricaEventMapScreen(instance, metricaEventMapScreenProvider.get());
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    injectFavoriteHotelsState(instance, favoriteHotelsStateProvider.get());
    // The provider yields a FavoritesStore, which is stored in the field named favoritesStore.
    injectFavoritesStore(instance, favoritesStoreProvider.get());
    injectProfileSummaryService(instance, profileSummaryServiceProvider.get());
    injectSubscribeRepository(instance, subscribeRepositoryProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  /**
   * The annotation names the exact presenter field this method writes. Each static inject method
   * assigns its field directly, so the field needs at least package access, and the method can be
   * called alone to set just that one dependency.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.favoriteHotelsState")
  public static void injectFavoriteHotelsState(HotelMapPresenter instance,
      FavoriteHotelsState favoriteHotelsState) {
    instance.favoriteHotelsState = favoriteHotelsState;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.favoritesRepository")
  public static void injectFavoritesRepository(HotelMapPresenter instance,
      FavoritesRepository favoritesRepository) {
    // Plain assignment with no null check; passing null leaves the field null.
    instance.favoritesRepository = favoritesRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.favoritesStore")
  public static void injectFavoritesStore(HotelMapPresenter instance,
      FavoritesStore favoritesStore) {
    instance.favoritesStore = favoritesStore;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.historyRepository")
  public static void injectHistoryRepository(HotelMapPresenter instance,
      HistoryRepository historyRepository) {
    // Written last by injectMembers, so it stays unset if any of the eight providers throws, its
    // own included.
    instance.historyRepository = historyRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.metricaEventMapScreen")
  public static void injectMetricaEventMapScreen(HotelMapPresenter instance,
      MetricaEventMapScreen metricaEventMapScreen) {
    instance.metricaEventMapScreen = metricaEventMapScreen;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.metricaEventSearchScreen")
  public static void injectMetricaEventSearchScreen(HotelMapPresenter instance,
      MetricaEventSearchScreen metricaEventSearchScreen) {
    // Written first by injectMembers; its provider is also the first one asked for a value.
    instance.metricaEventSearchScreen = metricaEventSearchScreen;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.profileSummaryService")
  public static void injectProfileSummaryService(HotelMapPresenter instance,
      ProfileSummaryService profileSummaryService) {
    instance.profileSummaryService = profileSummaryService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter.subscribeRepository")
  public static void injectSubscribeRepository(HotelMapPresenter instance,
      SubscribeRepository subscribeRepository) {
    instance.subscribeRepository = subscribeRepository;
  }
}
