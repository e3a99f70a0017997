/*
 * Supplies MetricaEventSubscribeScreenImpl instances, each built from one AnalyticsTracker read
 * from the stored provider when get() is called. newInstance holds the constructor call that get()
 * delegates to.
 */
package com.ub.onlinetours.di.manager.metrica.subscribescreen;

import analytics.AnalyticsTracker;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventSubscribeScreenImpl_Factory implements Factory<MetricaEventSubscribeScreenImpl> {
    /**
     * Stored without being read, so a null provider would fail only on the first get().
     */
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventSubscribeScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public MetricaEventSubscribeScreenImpl get() {
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventSubscribeScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Adapts a raw javax.inject provider with Providers.asDaggerProvider, while the typed
        // overload stores its argument unchanged.
        return new MetricaEventSubscribeScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventSubscribeScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventSubscribeScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static MetricaEventSubscribeScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
        // Creates a new object on every call, with no cache and no lookup of an earlier one.
        return new MetricaEventSubscribeScreenImpl(metricaEventBase);
    }
}
