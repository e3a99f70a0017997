/*
 * Builds analytics3 HotelAnalytics objects, each wrapping one AnalyticsTracker. The factory keeps
 * only the tracker provider and waits until get() to read it.
 */
package com.ub.onlinetours.di.manager.metrica.tourscreen;

import analytics.AnalyticsTracker;

import analytics3.HotelAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventTourScreenImpl_Factory implements Factory<HotelAnalytics> {
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventTourScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public HotelAnalytics get() {
        // Resolves the tracker and constructs a new HotelAnalytics on every call, so any sharing
        // has to come from whatever wraps this factory.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventTourScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Raw javax.inject providers are converted by Providers.asDaggerProvider before they reach
        // the constructor.
        return new MetricaEventTourScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventTourScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventTourScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static HotelAnalytics newInstance(AnalyticsTracker metricaEventBase) {
        // Usable without a factory instance when the tracker is already at hand.
        return new HotelAnalytics(metricaEventBase);
    }
}
