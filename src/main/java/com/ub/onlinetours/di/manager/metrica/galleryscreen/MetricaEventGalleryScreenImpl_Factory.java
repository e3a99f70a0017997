/*
 * Builds HotelEventTracker instances, each wrapping an AnalyticsTracker taken from the stored
 * provider. get resolves the provider and passes the tracker to newInstance, which calls the
 * HotelEventTracker constructor. Nothing is resolved at construction, and no result is kept
 * between calls.
 */
package com.ub.onlinetours.di.manager.metrica.galleryscreen;

import analytics.AnalyticsTracker;

import analytics2.HotelEventTracker;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventGalleryScreenImpl_Factory implements Factory<HotelEventTracker> {
  private final Provider<AnalyticsTracker> metricaEventBaseProvider;

  public MetricaEventGalleryScreenImpl_Factory(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    this.metricaEventBaseProvider = metricaEventBaseProvider;
  }

  @Override
  public HotelEventTracker get() {
    // A new HotelEventTracker is constructed on each call.
    return newInstance(metricaEventBaseProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider.
   */
  public static MetricaEventGalleryScreenImpl_Factory create(
      javax.inject.Provider metricaEventBaseProvider) {
    // Since the raw provider is unchecked, a provider of the wrong type fails with
    // ClassCastException only when get casts its value.
    return new MetricaEventGalleryScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
  }

  public static MetricaEventGalleryScreenImpl_Factory create(
      Provider<AnalyticsTracker> metricaEventBaseProvider) {
    return new MetricaEventGalleryScreenImpl_Factory(metricaEventBaseProvider);
  }

  /**
   * Callers that already hold an AnalyticsTracker can build the tracker here without a provider.
   */
  public static HotelEventTracker newInstance(AnalyticsTracker metricaEventBase) {
    return new HotelEventTracker(metricaEventBase);
  }
}
