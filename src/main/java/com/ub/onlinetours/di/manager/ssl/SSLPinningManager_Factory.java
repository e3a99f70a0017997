/*
 * Builds an SslPinningManager for the dependency graph from two providers held by the factory. get
 * resolves the PreferenceService at once but hands the ApiServiceProvider provider itself to
 * newInstance, so the manager gets a provider it can query later instead of a ready instance. The
 * two create overloads differ only in provider type: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider before construction.
 */
package com.ub.onlinetours.di.manager.ssl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.security.SslPinningManager;

import app.prefs.PreferenceService;

import network.ApiServiceProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SSLPinningManager_Factory implements Factory<SslPinningManager> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Kept as a provider and never resolved in this factory; get forwards it unchanged.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public SSLPinningManager_Factory(Provider<PreferenceService> preferenceServiceProvider,
      Provider<ApiServiceProvider> apiServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SslPinningManager get() {
    return newInstance(preferenceServiceProvider.get(), apiServiceProvider);
  }

  /**
   * Serves callers holding javax.inject providers; the wrapping leaves both overloads with the
   * same field types.
   */
  public static SSLPinningManager_Factory create(
      javax.inject.Provider<PreferenceService> preferenceServiceProvider,
      javax.inject.Provider<ApiServiceProvider> apiServiceProvider) {
    return new SSLPinningManager_Factory(Providers.asDaggerProvider(preferenceServiceProvider), Providers.asDaggerProvider(apiServiceProvider));
  }

  public static SSLPinningManager_Factory create(
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new SSLPinningManager_Factory(preferenceServiceProvider, apiServiceProvider);
  }

  public static SslPinningManager newInstance(PreferenceService preferenceService,
      javax.inject.Provider<ApiServiceProvider> apiService) {
    return new SslPinningManager(preferenceService, apiService);
  }
}
