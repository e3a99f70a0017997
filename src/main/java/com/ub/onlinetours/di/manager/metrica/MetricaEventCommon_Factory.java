/*
 * Builds AnalyticsBridge instances from one AnalyticsManager provider. Construction stores the
 * provider without resolving it, and get fetches a manager and passes it to newInstance, which
 * always creates a new AnalyticsBridge.
 */
package com.ub.onlinetours.di.manager.metrica;

import app.analytics.AnalyticsManager;

import analytics.AnalyticsBridge;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventCommon_Factory implements Factory<AnalyticsBridge> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MetricaEventCommon_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AnalyticsBridge get() {
    // A fresh bridge results from each call, built around whatever the provider returns at that
    // moment.
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Overload for a javax.inject.Provider, adapted through Providers.asDaggerProvider.
   */
  public static MetricaEventCommon_Factory create(javax.inject.Provider analyticsManagerProvider) {
    // The raw argument is not type-checked here; a wrong provider type fails at get with a
    // ClassCastException.
    return new MetricaEventCommon_Factory(Providers.asDaggerProvider(analyticsManagerProvider));
  }

  public static MetricaEventCommon_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MetricaEventCommon_Factory(analyticsManagerProvider);
  }

  /**
   * Callers holding an AnalyticsManager can build a bridge directly, without a provider.
   */
  public static AnalyticsBridge newInstance(AnalyticsManager analyticsManager) {
    return new AnalyticsBridge(analyticsManager);
  }
}
