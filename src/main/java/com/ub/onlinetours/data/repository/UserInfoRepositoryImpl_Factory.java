/*
 * Supplies ProfileRepository objects to Dagger from an ApiServiceProvider and a PreferenceService.
 * get() resolves the two stored providers in field order and passes the values positionally to
 * newInstance, which calls the ProfileRepository constructor. The create overloads only build the
 * factory, adapting raw javax.inject.Provider arguments when needed.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.ProfileRepository;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.prefs.PreferenceService;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInfoRepositoryImpl_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public UserInfoRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // ApiServiceProvider is fetched before PreferenceService, so if both providers would fail, the
    // error from the first is the one seen.
    return newInstance(apiServiceProvider.get(), preferenceServiceProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider preferenceServiceProvider) {
    // Raw providers carry no type arguments, so passing them in swapped order still compiles and
    // fails only when get() runs.
    return new UserInfoRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider), Providers.<PreferenceService>asDaggerProvider(preferenceServiceProvider));
  }

  public static UserInfoRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new UserInfoRepositoryImpl_Factory(apiServiceProvider, preferenceServiceProvider);
  }

  public static ProfileRepository newInstance(ApiServiceProvider apiServiceProvider,
      PreferenceService preferenceService) {
    return new ProfileRepository(apiServiceProvider, preferenceService);
  }
}
