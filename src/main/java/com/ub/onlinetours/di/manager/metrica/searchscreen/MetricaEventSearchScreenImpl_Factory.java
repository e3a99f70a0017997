/*
 * Creates MetricaEventSearchScreenImpl objects around an AnalyticsTracker taken from a stored
 * provider. get() resolves the provider and forwards to newInstance, and both create overloads end
 * in the public constructor.
 */
package com.ub.onlinetours.di.manager.metrica.searchscreen;

import analytics.AnalyticsTracker;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no scope or qualifier, which matches a factory that keeps no
 * built instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventSearchScreenImpl_Factory implements Factory<MetricaEventSearchScreenImpl> {
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventSearchScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public MetricaEventSearchScreenImpl get() {
        // The provider is queried on every call rather than once, so a failure inside it surfaces
        // here and not when the factory is constructed.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventSearchScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        return new MetricaEventSearchScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventSearchScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventSearchScreenImpl_Factory(metricaEventBaseProvider);
    }

    public static MetricaEventSearchScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
        return new MetricaEventSearchScreenImpl(metricaEventBase);
    }
}
