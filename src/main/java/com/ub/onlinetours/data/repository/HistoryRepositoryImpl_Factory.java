/*
 * Supplies SearchHistoryRepository objects to Dagger from a PreferenceService and a
 * SearchParametersStore, each read from its own stored provider. get() resolves both dependencies
 * in field order and passes them positionally to newInstance, which calls the constructor. Nothing
 * is cached, so each get() yields a new repository.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.SearchHistoryRepository;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRepositoryImpl_Factory implements Factory<SearchHistoryRepository> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Provides the SearchParametersStore that becomes the repository's second constructor argument.
   */
  private final Provider<SearchParametersStore> appFeatureProvider;

  public HistoryRepositoryImpl_Factory(Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public SearchHistoryRepository get() {
    // Argument order matters: PreferenceService goes first and SearchParametersStore second,
    // matching the newInstance parameter list.
    return newInstance(preferenceServiceProvider.get(), appFeatureProvider.get());
  }

  public static HistoryRepositoryImpl_Factory create(
      javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider appFeatureProvider) {
    // Each raw provider is adapted with Providers.asDaggerProvider before being stored.
    return new HistoryRepositoryImpl_Factory(Providers.<PreferenceService>asDaggerProvider(preferenceServiceProvider), Providers.<SearchParametersStore>asDaggerProvider(appFeatureProvider));
  }

  public static HistoryRepositoryImpl_Factory create(
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider) {
    return new HistoryRepositoryImpl_Factory(preferenceServiceProvider, appFeatureProvider);
  }

  public static SearchHistoryRepository newInstance(PreferenceService preferenceService,
      SearchParametersStore appFeature) {
    return new SearchHistoryRepository(preferenceService, appFeature);
  }
}
