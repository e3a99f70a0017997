/*
 * Stores an AnalyticsTracker provider without resolving it. Each get call then fetches a tracker
 * and constructs a new MetricaEventGuestScreenImpl through newInstance, so successive calls never
 * return the same object.
 */
package com.ub.onlinetours.di.manager.metrica.guestscreen;

import analytics.AnalyticsTracker;



import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces a MetricaEventGuestScreenImpl that wraps one AnalyticsTracker. The factory holds only the
 * provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventGuestScreenImpl_Factory implements Factory<MetricaEventGuestScreenImpl> {
  private final Provider<AnalyticsTracker> metricaEventBaseProvider;

  public MetricaEventGuestScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
    this.metricaEventBaseProvider = metricaEventBaseProvider;
  }

  @Override
  public MetricaEventGuestScreenImpl get() {
    // The provider is consulted anew on every call, so this factory does not reuse a tracker
    // between calls.
    return newInstance(metricaEventBaseProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider.
   */
  public static MetricaEventGuestScreenImpl_Factory create(
      javax.inject.Provider metricaEventBaseProvider) {
    // The raw argument is not type-checked here; a wrong type surfaces as a ClassCastException
    // when get casts the value to AnalyticsTracker.
    return new MetricaEventGuestScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
  }

  public static MetricaEventGuestScreenImpl_Factory create(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    return new MetricaEventGuestScreenImpl_Factory(metricaEventBaseProvider);
  }

  /**
   * Static so an already resolved tracker can be passed in directly, skipping the provider.
   */
  public static MetricaEventGuestScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
    return new MetricaEventGuestScreenImpl(metricaEventBase);
  }
}
