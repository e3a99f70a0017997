/*
 * Creates app.analytics4 HotelEventLogger objects, each wrapping an AnalyticsTracker taken from
 * the stored provider at get() time.
 */
package com.ub.onlinetours.di.manager.metrica.orderscreen;

import analytics.AnalyticsTracker;

import app.analytics4.HotelEventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventOrderScreenImpl_Factory implements Factory<HotelEventLogger> {
    /**
     * This is the sole dependency source. It is read lazily, not at construction, so the factory
     * can be built before the tracker is available.
     */
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventOrderScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public HotelEventLogger get() {
        // Returns a fresh logger on each call. Whether its tracker is shared depends on the
        // provider's own binding.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventOrderScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Wraps an untyped javax.inject provider with Providers.asDaggerProvider, so both create
        // overloads end in the same constructor.
        return new MetricaEventOrderScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventOrderScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventOrderScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static HotelEventLogger newInstance(AnalyticsTracker metricaEventBase) {
        return new HotelEventLogger(metricaEventBase);
    }
}
