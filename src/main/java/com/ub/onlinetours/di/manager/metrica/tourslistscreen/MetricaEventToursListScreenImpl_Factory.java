/*
 * Creates app.analytics5 HotelEventLogger objects, each around one AnalyticsTracker supplied by
 * the stored provider at get() time. This is not the app.analytics4 class of the same name.
 */
package com.ub.onlinetours.di.manager.metrica.tourslistscreen;

import analytics.AnalyticsTracker;

import app.analytics5.HotelEventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventToursListScreenImpl_Factory implements Factory<HotelEventLogger> {
    /**
     * The only dependency; the constructor stores it and nothing reads it before get().
     */
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventToursListScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public HotelEventLogger get() {
        // Makes a provider lookup and builds a new logger on each call; nothing is cached here.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventToursListScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Wraps an untyped javax.inject provider with Providers.asDaggerProvider so it fits the
        // typed field.
        return new MetricaEventToursListScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventToursListScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventToursListScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static HotelEventLogger newInstance(AnalyticsTracker metricaEventBase) {
        return new HotelEventLogger(metricaEventBase);
    }
}
