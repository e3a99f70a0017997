/*
 * Dagger factory that builds a ProfileHolderPresenter from five dependencies, keeping one provider
 * per dependency. get resolves all five in constructor order and passes them to newInstance, which
 * calls the presenter constructor directly. The create overloads build the factory from Dagger
 * providers or from javax.inject providers adapted first. newInstance can also be used alone when
 * the dependencies are already at hand.
 */
package com.ub.onlinetours.ui.main.profile.presenters;

import app.account.sync.UserInfoRepository;

import analytics.AnalyticsBridge;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.ub.onlinetours.di.manager.stores.FavoritesStore;

import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager;

import profile.ProfileSummaryService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileHolderPresenter_Factory implements Factory<ProfileHolderPresenter> {
  /**
   * The five provider fields follow constructor order. Adding or reordering a dependency means
   * changing the constructor, get, both create overloads and newInstance together.
   */
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  private final Provider<UserInfoRepository> userRepositoryProvider;

  private final Provider<ProfileSummaryService> summaryCacheServiceProvider;

  private final Provider<RedirectStoreManager> redirectStoreManagerProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  public ProfileHolderPresenter_Factory(
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<ProfileSummaryService> summaryCacheServiceProvider,
      Provider<RedirectStoreManager> redirectStoreManagerProvider,
      Provider<FavoritesStore> favoritesStoreProvider) {
    this.metricaEventCommonProvider = metricaEventCommonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.summaryCacheServiceProvider = summaryCacheServiceProvider;
    this.redirectStoreManagerProvider = redirectStoreManagerProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
  }

  @Override
  public ProfileHolderPresenter get() {
    return newInstance(metricaEventCommonProvider.get(), userRepositoryProvider.get(), summaryCacheServiceProvider.get(), redirectStoreManagerProvider.get(), favoritesStoreProvider.get());
  }

  public static ProfileHolderPresenter_Factory create(
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<ProfileSummaryService> summaryCacheServiceProvider,
      Provider<RedirectStoreManager> redirectStoreManagerProvider,
      Provider<FavoritesStore> favoritesStoreProvider) {
    return new ProfileHolderPresenter_Factory(metricaEventCommonProvider, userRepositoryProvider, summaryCacheServiceProvider, redirectStoreManagerProvider, favoritesStoreProvider);
  }

  /**
   * Takes five javax.inject.Provider providers and adapts each with Providers.asDaggerProvider, in the same order as
   * the typed overload.
   */
  public static ProfileHolderPresenter_Factory create(javax.inject.Provider metricaEventCommon,
      javax.inject.Provider userRepository, javax.inject.Provider summaryCacheService,
      javax.inject.Provider redirectStoreManager, javax.inject.Provider favoritesStore) {
    // Argument order must match the typed overload exactly. The raw providers carry no type, so a
    // swapped pair is not caught at compile time.
    return new ProfileHolderPresenter_Factory(Providers.asDaggerProvider(metricaEventCommon), Providers.asDaggerProvider(userRepository), Providers.asDaggerProvider(summaryCacheService), Providers.asDaggerProvider(redirectStoreManager), Providers.asDaggerProvider(favoritesStore));
  }

  public static ProfileHolderPresenter newInstance(AnalyticsBridge metricaEventCommon,
      UserInfoRepository userRepository, ProfileSummaryService summaryCacheService,
      RedirectStoreManager redirectStoreManager, FavoritesStore favoritesStore) {
    // get calls this with freshly resolved values; calling it directly skips the providers
    // entirely.
    return new ProfileHolderPresenter(metricaEventCommon, userRepository, summaryCacheService, redirectStoreManager, favoritesStore);
  }
}
