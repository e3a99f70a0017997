/*
 * Dagger factory that builds an ErrorHandler from four providers. Construction only stores the
 * providers. Each get call resolves the context, preference service and analytics bridge right
 * then, but passes the api service provider on unresolved, so ErrorHandler chooses when to obtain
 * it. The static create overloads accept either provider type, and get builds through newInstance.
 */
package com.ub.onlinetours.di.services.api.network;

import analytics.AnalyticsBridge;

import android.content.Context;

import app.errors.ErrorHandler;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

import app.prefs.PreferenceService;

/**
 * The Singleton scope is recorded only as metadata: get does no caching of its own and returns a
 * new ErrorHandler on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ExceptionHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  public ExceptionHandler_Factory(Provider<Context> contextProvider,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.metricaEventCommonProvider = metricaEventCommonProvider;
  }

  /**
   * Resolves three dependencies in argument order: context, preference service, analytics bridge.
   * The api service provider can be passed where newInstance expects a javax.inject.Provider
   * because Dagger's internal Provider extends that interface.
   */
  @Override
  public ErrorHandler get() {
    // The api service is handed over as its provider, not as an instance
    return newInstance(contextProvider.get(), apiServiceProvider, preferenceServiceProvider.get(), metricaEventCommonProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by Providers.asDaggerProvider
   * before it reaches the constructor.
   */
  public static ExceptionHandler_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider metricaEventCommonProvider) {
    return new ExceptionHandler_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(apiServiceProvider),
        Providers.asDaggerProvider(preferenceServiceProvider),
        Providers.asDaggerProvider(metricaEventCommonProvider));
  }

  /**
   * Takes Dagger providers directly, so no wrapping is needed.
   */
  public static ExceptionHandler_Factory create(Provider<Context> contextProvider,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    return new ExceptionHandler_Factory(contextProvider, apiServiceProvider, preferenceServiceProvider, metricaEventCommonProvider);
  }

  /**
   * Static, so callers that already hold resolved values can build an ErrorHandler without a
   * factory instance. The provider parameter is raw, so its element type is not checked at compile
   * time.
   */
  public static ErrorHandler newInstance(Context context, javax.inject.Provider apiServiceProvider,
      PreferenceService preferenceService, AnalyticsBridge metricaEventCommon) {
    return new ErrorHandler(context, apiServiceProvider, preferenceService, metricaEventCommon);
  }
}
