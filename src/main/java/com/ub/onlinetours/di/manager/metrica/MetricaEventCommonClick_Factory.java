/*
 * Builds AnalyticsReporter instances from a single AnalyticsManager provider. The factory only
 * stores the provider, and each get call resolves it and passes the result to newInstance, which
 * constructs a new AnalyticsReporter.
 */
package com.ub.onlinetours.di.manager.metrica;

import app.analytics.AnalyticsManager;

import analytics.AnalyticsReporter;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventCommonClick_Factory implements Factory<AnalyticsReporter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MetricaEventCommonClick_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AnalyticsReporter get() {
    // The provider is queried on every call, so this factory caches no AnalyticsManager and no
    // reporter.
    return newInstance(analyticsManagerProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider before storing it.
   */
  public static MetricaEventCommonClick_Factory create(
      javax.inject.Provider analyticsManagerProvider) {
    // The raw provider goes unchecked until get casts its value to AnalyticsManager, where a
    // mismatch throws ClassCastException.
    return new MetricaEventCommonClick_Factory(Providers.asDaggerProvider(analyticsManagerProvider));
  }

  public static MetricaEventCommonClick_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MetricaEventCommonClick_Factory(analyticsManagerProvider);
  }

  public static AnalyticsReporter newInstance(AnalyticsManager analyticsManager) {
    return new AnalyticsReporter(analyticsManager);
  }
}
