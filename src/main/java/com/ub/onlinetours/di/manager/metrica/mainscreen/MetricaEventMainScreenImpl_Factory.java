/*
 * Builds a MetricaEventMainScreenImpl from an AnalyticsTracker and a SearchParametersStore, each
 * pulled from its own provider when get() runs. A caller gets the factory through either create
 * overload and calls get() once per instance it needs. newInstance holds the one constructor call,
 * for code that already has both values.
 */
package com.ub.onlinetours.di.manager.metrica.mainscreen;

import analytics.AnalyticsTracker;


import app.prefs.SearchParametersStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no scope value, so nothing here caches the built object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventMainScreenImpl_Factory implements Factory<MetricaEventMainScreenImpl> {
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    private final Provider<SearchParametersStore> appFeatureProvider;

    public MetricaEventMainScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider, Provider<SearchParametersStore> appFeatureProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
        this.appFeatureProvider = appFeatureProvider;
    }

    @Override
    public MetricaEventMainScreenImpl get() {
        // Each call asks both providers again, tracker first. Whether the dependencies are shared
        // between instances therefore depends on how those providers are bound.
        return newInstance(metricaEventBaseProvider.get(), appFeatureProvider.get());
    }

    public static MetricaEventMainScreenImpl_Factory create(
            javax.inject.Provider metricaEventBaseProvider, javax.inject.Provider appFeatureProvider) {
        // Raw javax.inject providers are adapted with Providers.asDaggerProvider, and their
        // element types go unchecked at compile time.
        return new MetricaEventMainScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider), Providers.asDaggerProvider(appFeatureProvider));
    }

    public static MetricaEventMainScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider, Provider<SearchParametersStore> appFeatureProvider) {
        return new MetricaEventMainScreenImpl_Factory(metricaEventBaseProvider, appFeatureProvider);
    }

    public static MetricaEventMainScreenImpl newInstance(AnalyticsTracker metricaEventBase, SearchParametersStore appFeature) {
        return new MetricaEventMainScreenImpl(metricaEventBase, appFeature);
    }
}
