/*
 * Builds DownloaderManagerImpl instances from two providers, one for an Android Context and one
 * for a PreferenceService. The create overloads and the constructor only store the providers, and
 * nothing is resolved until get runs. get then asks each provider for a value and hands both to
 * newInstance, which calls the DownloaderManagerImpl constructor. Because the factory keeps no
 * result of its own, every get call constructs a new manager from whatever the providers return at
 * that moment.
 */
package com.ub.onlinetours.di.manager.download;

import download.DownloaderManagerImpl;

import android.content.Context;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.prefs.PreferenceService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloaderManagerImpl_Factory implements Factory<DownloaderManagerImpl> {
  /**
   * Queried once per get call, before preferenceServiceProvider, because Java evaluates call
   * arguments left to right; an exception here means the preference provider is never reached.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public DownloaderManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public DownloaderManagerImpl get() {
    return newInstance(contextProvider.get(), preferenceServiceProvider.get());
  }

  /**
   * This overload wraps javax.inject.Provider arguments with Providers.asDaggerProvider before storing
   * them.
   */
  public static DownloaderManagerImpl_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider preferenceServiceProvider) {
    // The raw providers are not type-checked here, so a provider of the wrong type fails only
    // later, as a ClassCastException when get casts its value to Context or PreferenceService.
    return new DownloaderManagerImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(preferenceServiceProvider));
  }

  public static DownloaderManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new DownloaderManagerImpl_Factory(contextProvider, preferenceServiceProvider);
  }

  /**
   * Static so a caller that already holds a Context and a PreferenceService can build the manager
   * without any providers, in the constructor's own argument order.
   */
  public static DownloaderManagerImpl newInstance(Context context,
      PreferenceService preferenceService) {
    return new DownloaderManagerImpl(context, preferenceService);
  }
}
