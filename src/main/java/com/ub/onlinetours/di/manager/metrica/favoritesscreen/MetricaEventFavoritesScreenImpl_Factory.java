/*
 * Resolves its tracker lazily: construction only keeps the provider, and each get call fetches an
 * AnalyticsTracker and builds a MetricaEventFavoritesScreenImpl through newInstance. Because
 * newInstance always uses new, repeated get calls return distinct objects.
 */
package com.ub.onlinetours.di.manager.metrica.favoritesscreen;

import analytics.AnalyticsTracker;



import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces a MetricaEventFavoritesScreenImpl. Its only dependency is the AnalyticsTracker from
 * metricaEventBaseProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventFavoritesScreenImpl_Factory implements Factory<MetricaEventFavoritesScreenImpl> {
  private final Provider<AnalyticsTracker> metricaEventBaseProvider;

  public MetricaEventFavoritesScreenImpl_Factory(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    this.metricaEventBaseProvider = metricaEventBaseProvider;
  }

  @Override
  public MetricaEventFavoritesScreenImpl get() {
    // Looks up the tracker again on every call, so whatever the provider returns now is what the
    // new instance receives.
    return newInstance(metricaEventBaseProvider.get());
  }

  /**
   * This overload wraps the javax.inject.Provider argument with Providers.asDaggerProvider before
   * storing it.
   */
  public static MetricaEventFavoritesScreenImpl_Factory create(
      javax.inject.Provider metricaEventBaseProvider) {
    // No type check happens here; if the provider yields something other than an AnalyticsTracker,
    // the failure is a ClassCastException thrown later from get.
    return new MetricaEventFavoritesScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
  }

  public static MetricaEventFavoritesScreenImpl_Factory create(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    return new MetricaEventFavoritesScreenImpl_Factory(metricaEventBaseProvider);
  }

  /**
   * Bypasses the provider, so callers can supply a tracker they already hold.
   */
  public static MetricaEventFavoritesScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
    return new MetricaEventFavoritesScreenImpl(metricaEventBase);
  }
}
