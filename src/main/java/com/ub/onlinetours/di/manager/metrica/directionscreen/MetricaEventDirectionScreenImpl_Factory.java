/*
 * Builds MetricaEventWrapper instances around an AnalyticsTracker. The factory stores the tracker
 * provider, get resolves it on each call, and newInstance passes the tracker to the
 * MetricaEventWrapper constructor. No wrapper is cached, so every get produces a new one.
 */
package com.ub.onlinetours.di.manager.metrica.directionscreen;

import analytics.AnalyticsTracker;

import app.metrica.events.MetricaEventWrapper;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventDirectionScreenImpl_Factory implements Factory<MetricaEventWrapper> {
  /**
   * Holds the AnalyticsTracker source; it is read only inside get, never at construction.
   */
  private final Provider<AnalyticsTracker> metricaEventBaseProvider;

  public MetricaEventDirectionScreenImpl_Factory(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    this.metricaEventBaseProvider = metricaEventBaseProvider;
  }

  @Override
  public MetricaEventWrapper get() {
    return newInstance(metricaEventBaseProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider via Providers.asDaggerProvider.
   */
  public static MetricaEventDirectionScreenImpl_Factory create(
      javax.inject.Provider metricaEventBaseProvider) {
    // Raw provider types are unchecked until get casts the value to AnalyticsTracker, which throws
    // ClassCastException on a mismatch.
    return new MetricaEventDirectionScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
  }

  public static MetricaEventDirectionScreenImpl_Factory create(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    return new MetricaEventDirectionScreenImpl_Factory(metricaEventBaseProvider);
  }

  /**
   * Static entry point for callers that already hold a tracker.
   */
  public static MetricaEventWrapper newInstance(AnalyticsTracker metricaEventBase) {
    return new MetricaEventWrapper(metricaEventBase);
  }
}
