/*
 * Supplies SettingsRepositoryImpl objects to Dagger from five dependencies: ApiServiceProvider,
 * PreferenceService, SearchParametersStore, FilterService and SortingManager. Each dependency has
 * its own stored provider, and get() resolves all five before passing them to newInstance, which
 * calls the constructor. The create overloads either adapt five raw javax.inject.Provider values
 * or store five Dagger providers directly, and both keep the same positional order.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.SettingsRepositoryImpl;

import com.ub.onlinetours.ui.filters.services.FilterService;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;

import app.sorting.SortingManager;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Provides the SearchParametersStore passed as the third constructor argument.
   */
  private final Provider<SearchParametersStore> appFeatureProvider;

  private final Provider<FilterService> filterServiceProvider;

  /**
   * Provides the SortingManager passed last, as the fifth argument.
   */
  private final Provider<SortingManager> sortServiceProvider;

  /**
   * Parameters and fields share one order; all five provider types differ, so swapping any two
   * typed arguments at a call site fails to compile rather than going unnoticed.
   */
  public SettingsRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<FilterService> filterServiceProvider, Provider<SortingManager> sortServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.appFeatureProvider = appFeatureProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.sortServiceProvider = sortServiceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // The five providers are queried left to right in field order. Arguments pass by position, so
    // this order must match the SettingsRepositoryImpl constructor parameters.
    return newInstance(apiServiceProvider.get(), preferenceServiceProvider.get(), appFeatureProvider.get(), filterServiceProvider.get(), sortServiceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider appFeatureProvider,
      javax.inject.Provider filterServiceProvider,
      javax.inject.Provider sortServiceProvider) {
    // Each of the five raw providers is adapted on its own with asDaggerProvider; because they are
    // raw, their type arguments are not verified here, and a wrongly ordered argument still
    // compiles.
    return new SettingsRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider), Providers.<PreferenceService>asDaggerProvider(preferenceServiceProvider), Providers.<SearchParametersStore>asDaggerProvider(appFeatureProvider), Providers.<FilterService>asDaggerProvider(filterServiceProvider), Providers.<SortingManager>asDaggerProvider(sortServiceProvider));
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<FilterService> filterServiceProvider,
      Provider<SortingManager> sortServiceProvider) {
    return new SettingsRepositoryImpl_Factory(apiServiceProvider, preferenceServiceProvider, appFeatureProvider, filterServiceProvider, sortServiceProvider);
  }

  /**
   * Arguments pass by position, so any change to the SettingsRepositoryImpl constructor signature
   * needs the same change here, in get() and in both create overloads.
   */
  public static SettingsRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider,
      PreferenceService preferenceService, SearchParametersStore appFeature,
      FilterService filterService, SortingManager sortingManager) {
    return new SettingsRepositoryImpl(apiServiceProvider, preferenceService, appFeature, filterService, sortingManager);
  }
}
