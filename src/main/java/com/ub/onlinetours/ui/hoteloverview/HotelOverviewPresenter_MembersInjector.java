/*
 * Sets the nine dependency fields of an already constructed HotelOverviewPresenter from providers.
 * The providers are stored once, through the constructor or one of two create factories. Each
 * injectMembers call then asks every provider for a value in a fixed order and hands it to a
 * static inject method that writes the matching presenter field. The javax.inject overload of
 * create wraps its arguments with Providers.asDaggerProvider, so both provider kinds reach the
 * same constructor. Field names and provided types do not always line up: a PreferencesHolder goes
 * into permissionForNotifications, and the concrete MetricaEventHotelScreenImpl goes into
 * metricaEventHotelScreen.
 */
package com.ub.onlinetours.ui.hoteloverview;

import app.account.sync.FavoritesRepository;
import app.account.sync.HistoryRepository;
import app.account.sync.ReviewsRepository;
import app.account.sync.SubscribeRepository;
import app.favorites.FavoriteHotelsState;
import com.ub.onlinetours.di.manager.stores.FavoritesStore;
import app.galvenor.PreferencesHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import profile.ProfileSummaryService;

import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl;

@QualifierMetadata
@DaggerGenerated
public final class HotelOverviewPresenter_MembersInjector implements MembersInjector<HotelOverviewPresenter> {
  /**
   * Supplies the PreferencesHolder written to permissionForNotifications; the provider name
   * follows the field, not the type.
   */
  private final Provider<PreferencesHolder> permissionForNotificationsProvider;

  /**
   * Typed to MetricaEventHotelScreenImpl, so the binding behind it must provide exactly that class
   * or a subclass.
   */
  private final Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  private final Provider<FavoriteHotelsState> favoriteHotelsStateProvider;

  private final Provider<ProfileSummaryService> profileSummaryServiceProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Keeps the providers as given, in the same nine-slot order that both create overloads and
   * injectMembers use; a null provider only surfaces as a NullPointerException when injectMembers
   * reaches it.
   */
  public HotelOverviewPresenter_MembersInjector(
      Provider<PreferencesHolder> permissionForNotificationsProvider,
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.permissionForNotificationsProvider = permissionForNotificationsProvider;
    this.metricaEventHotelScreenProvider = metricaEventHotelScreenProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.favoriteHotelsStateProvider = favoriteHotelsStateProvider;
    this.profileSummaryServiceProvider = profileSummaryServiceProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Passes dagger.internal providers straight through to the constructor.
   */
  public static MembersInjector<HotelOverviewPresenter> create(
      Provider<PreferencesHolder> permissionForNotificationsProvider,
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<ProfileSummaryService> profileSummaryServiceProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HotelOverviewPresenter_MembersInjector(permissionForNotificationsProvider, metricaEventHotelScreenProvider, favoritesStoreProvider, favoriteHotelsStateProvider, profileSummaryServiceProvider, favoritesRepositoryProvider, reviewsRepositoryProvider, subscribeRepositoryProvider, historyRepositoryProvider);
  }

  /**
   * Same as the other create, except that each javax.inject argument is first adapted with
   * Providers.asDaggerProvider.
   */
  public static MembersInjector<HotelOverviewPresenter> create(
      javax.inject.Provider<PreferencesHolder> permissionForNotificationsProvider,
      javax.inject.Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      javax.inject.Provider<FavoritesStore> favoritesStoreProvider,
      javax.inject.Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      javax.inject.Provider<ProfileSummaryService> profileSummaryServiceProvider,
      javax.inject.Provider<FavoritesRepository> favoritesRepositoryProvider,
      javax.inject.Provider<ReviewsRepository> reviewsRepositoryProvider,
      javax.inject.Provider<SubscribeRepository> subscribeRepositoryProvider,
      javax.inject.Provider<HistoryRepository> historyRepositoryProvider) {
    return new HotelOverviewPresenter_MembersInjector(Providers.asDaggerProvider(permissionForNotificationsProvider), Providers.asDaggerProvider(metricaEventHotelScreenProvider), Providers.asDaggerProvider(favoritesStoreProvider), Providers.asDaggerProvider(favoriteHotelsStateProvider), Providers.asDaggerProvider(profileSummaryServiceProvider), Providers.asDaggerProvider(favoritesRepositoryProvider), Providers.asDaggerProvider(reviewsRepositoryProvider), Providers.asDaggerProvider(subscribeRepositoryProvider), Providers.asDaggerProvider(historyRepositoryProvider));
  }

  /**
   * Every call re-reads all nine providers, so injecting the same presenter twice overwrites each
   * field with the providers' latest values.
   */
  @Override
  public void injectMembers(HotelOverviewPresenter instance) {
    // The order of these calls is the order of the get calls: if a provider throws, earlier fields
    // keep their new values and later ones are not touched. With a null instance, the first
    // provider is still asked before the assignment throws NullPointerException.
    injectPermissionForNotifications(instance, permissionForNotificationsProvider.get());
    injectMetricaEventHotelScreen(instance, metricaEventHotelScreenProvider.get());
    // The provider yields a FavoritesStore, which is stored in the field named favoritesStore.
    injectFavoritesStore(instance, favoritesStoreProvider.get());
    injectFavoriteHotelsState(instance, favoriteHotelsStateProvider.get());
    injectProfileSummaryService(instance, profileSummaryServiceProvider.get());
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    injectReviewsRepository(instance, reviewsRepositoryProvider.get());
    injectSubscribeRepository(instance, subscribeRepositoryProvider.get());
    // Runs last, so historyRepository is left unset whenever any of the nine providers throws.
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  /**
   * The annotation records the exact presenter field written below. Because the static method
   * assigns the field directly, that field needs at least package access, and renaming it means
   * changing this string and the assignment together.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.favoriteHotelsState")
  public static void injectFavoriteHotelsState(HotelOverviewPresenter instance,
      FavoriteHotelsState favoriteHotelsState) {
    instance.favoriteHotelsState = favoriteHotelsState;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.favoritesRepository")
  public static void injectFavoritesRepository(HotelOverviewPresenter instance,
      FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.favoritesStore")
  public static void injectFavoritesStore(HotelOverviewPresenter instance,
      FavoritesStore favoritesStore) {
    // No null check: a null argument simply leaves the field null.
    instance.favoritesStore = favoritesStore;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.historyRepository")
  public static void injectHistoryRepository(HotelOverviewPresenter instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.metricaEventHotelScreen")
  public static void injectMetricaEventHotelScreen(HotelOverviewPresenter instance,
      MetricaEventHotelScreenImpl metricaEventHotelScreen) {
    // The field's type must be MetricaEventHotelScreenImpl or a supertype of it for this
    // assignment to compile.
    instance.metricaEventHotelScreen = metricaEventHotelScreen;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.permissionForNotifications")
  public static void injectPermissionForNotifications(HotelOverviewPresenter instance,
      PreferencesHolder permissionForNotifications) {
    // Stores the whole PreferencesHolder object in the field named permissionForNotifications.
    instance.permissionForNotifications = permissionForNotifications;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.profileSummaryService")
  public static void injectProfileSummaryService(HotelOverviewPresenter instance,
      ProfileSummaryService profileSummaryService) {
    instance.profileSummaryService = profileSummaryService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.reviewsRepository")
  public static void injectReviewsRepository(HotelOverviewPresenter instance,
      ReviewsRepository reviewsRepository) {
    // Like the other inject methods, it can be called on its own to replace just this dependency.
    instance.reviewsRepository = reviewsRepository;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.HotelOverviewPresenter.subscribeRepository")
  public static void injectSubscribeRepository(HotelOverviewPresenter instance,
      SubscribeRepository subscribeRepository) {
    // Last write wins: calling this after injectMembers replaces the injected repository.
    instance.subscribeRepository = subscribeRepository;
  }
}
