/*
 * Produces MetricaEventReviewScreenImpl objects from one AnalyticsTracker. The factory stores a
 * provider for it, get() resolves that provider, and newInstance runs the constructor with the
 * result.
 */
package com.ub.onlinetours.di.manager.metrica.reviewscreen;

import analytics.AnalyticsTracker;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() creates a new MetricaEventReviewScreenImpl, so no instance is shared
 * between callers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventReviewScreenImpl_Factory implements Factory<MetricaEventReviewScreenImpl> {
    /**
     * Resolved only inside get(), so the tracker passed in may differ between calls unless its
     * provider returns a shared one.
     */
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventReviewScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public MetricaEventReviewScreenImpl get() {
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventReviewScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // Untyped javax.inject providers are adapted through Providers.asDaggerProvider, and their
        // element type is not checked at compile time.
        return new MetricaEventReviewScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventReviewScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventReviewScreenImpl_Factory(metricaEventBaseProvider);
    }

    /**
     * Skips the provider entirely, for callers that already hold a tracker.
     */
    public static MetricaEventReviewScreenImpl newInstance(AnalyticsTracker metricaEventBase) {
        return new MetricaEventReviewScreenImpl(metricaEventBase);
    }
}
