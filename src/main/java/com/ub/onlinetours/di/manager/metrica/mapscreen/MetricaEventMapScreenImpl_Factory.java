/*
 * Supplies an app.analytics3 HotelEventTracker built around one AnalyticsTracker. The factory
 * keeps only the tracker provider, and get() reads it and passes the result through newInstance.
 */
package com.ub.onlinetours.di.manager.metrica.mapscreen;

import analytics.AnalyticsTracker;

import app.analytics3.HotelEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventMapScreenImpl_Factory implements Factory<HotelEventTracker> {
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventMapScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public HotelEventTracker get() {
        // The tracker provider is consulted on each call and a new HotelEventTracker is
        // constructed every time, so repeated get() calls never return the same object.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventMapScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Accepts a raw javax.inject provider and adapts it with Providers.asDaggerProvider before
        // storing it.
        return new MetricaEventMapScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventMapScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventMapScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static HotelEventTracker newInstance(AnalyticsTracker metricaEventBase) {
        return new HotelEventTracker(metricaEventBase);
    }
}
