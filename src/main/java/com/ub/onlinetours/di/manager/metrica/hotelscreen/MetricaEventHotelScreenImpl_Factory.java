/*
 * Builds MetricaEventHotelScreenImpl instances on demand. The constructor keeps the tracker
 * provider, get asks it for an AnalyticsTracker on each call, and newInstance wraps that tracker
 * in a new MetricaEventHotelScreenImpl, so no instance is shared across calls.
 */
package com.ub.onlinetours.di.manager.metrica.hotelscreen;

import analytics.AnalyticsTracker;



import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces a MetricaEventHotelScreenImpl from the AnalyticsTracker held in metricaEventBaseProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventHotelScreenImpl_Factory implements Factory<MetricaEventHotelScreenImpl> {
  private final Provider<AnalyticsTracker> metricaEventBaseProvider;

  public MetricaEventHotelScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
    this.metricaEventBaseProvider = metricaEventBaseProvider;
  }

  @Override
  public MetricaEventHotelScreenImpl get() {
    // Resolution happens here rather than at construction, so the tracker reflects what the
    // provider returns at the moment of the call.
    return newInstance(metricaEventBaseProvider.get());
  }

  /**
   * javax.inject.Provider overload, adapted through Providers.asDaggerProvider before storage.
   */
  public static MetricaEventHotelScreenImpl_Factory create(
      javax.inject.Provider metricaEventBaseProvider) {
    // The raw provider is not checked at this point; a provider of the wrong type throws
    // ClassCastException only when get casts its value.
    return new MetricaEventHotelScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
  }

  public static MetricaEventHotelScreenImpl_Factory create(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    return new MetricaEventHotelScreenImpl_Factory(metricaEventBaseProvider);
  }

  public static MetricaEventHotelScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
    // Lets a caller holding a tracker create the instance without going through any provider.
    return new MetricaEventHotelScreenImpl(metricaEventBase);
  }
}
