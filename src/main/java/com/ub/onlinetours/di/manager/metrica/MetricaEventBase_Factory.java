/*
 * Builds AnalyticsTracker instances from three providers: a PreferenceService, a
 * SearchParametersStore held in appFeatureProvider, and an AnalyticsManager. get pulls one value
 * from each provider in that order and passes them to newInstance, which calls the
 * AnalyticsTracker constructor with the same order. Construction only stores the providers, so
 * nothing is resolved before get. Since newInstance always uses new, each get call yields a
 * separate tracker.
 */
package com.ub.onlinetours.di.manager.metrica;

import analytics.AnalyticsTracker;

import app.analytics.AnalyticsManager;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.prefs.SearchParametersStore;
import app.prefs.PreferenceService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventBase_Factory implements Factory<AnalyticsTracker> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Supplies the SearchParametersStore. It sits second in both create overloads, the constructor
   * and newInstance, and reordering it in any one of them would feed the wrong provider into that
   * slot.
   */
  private final Provider<SearchParametersStore> appFeatureProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MetricaEventBase_Factory(Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.appFeatureProvider = appFeatureProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Arguments are evaluated left to right, so if preferenceServiceProvider throws, the other two
    // providers are never queried.
    return newInstance(preferenceServiceProvider.get(), appFeatureProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, taking them in the same order as
   * the typed overload.
   */
  public static MetricaEventBase_Factory create(javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider appFeatureProvider, javax.inject.Provider analyticsManagerProvider) {
    // With raw providers no types are checked at this point. A mismatched provider surfaces only
    // when get casts its value, as a ClassCastException.
    return new MetricaEventBase_Factory(Providers.asDaggerProvider(preferenceServiceProvider), Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(analyticsManagerProvider));
  }

  public static MetricaEventBase_Factory create(Provider<PreferenceService> preferenceServiceProvider,
      Provider<SearchParametersStore> appFeatureProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MetricaEventBase_Factory(preferenceServiceProvider, appFeatureProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers pass already resolved objects and bypass the providers entirely.
   */
  public static AnalyticsTracker newInstance(PreferenceService preferenceService,
      SearchParametersStore searchParametersStore, AnalyticsManager analyticsManager) {
    return new AnalyticsTracker(preferenceService, searchParametersStore, analyticsManager);
  }
}
