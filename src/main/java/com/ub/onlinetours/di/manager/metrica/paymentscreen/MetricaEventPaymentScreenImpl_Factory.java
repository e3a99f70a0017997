/*
 * Builds app.analytics.hotel HotelEventTracker instances, each from one AnalyticsTracker. This is
 * a different class from the same-named one in app.analytics3.
 */
package com.ub.onlinetours.di.manager.metrica.paymentscreen;

import analytics.AnalyticsTracker;

import app.analytics.hotel.HotelEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaEventPaymentScreenImpl_Factory implements Factory<HotelEventTracker> {
    /**
     * Held unread until get(); the constructor only stores it.
     */
    private final Provider<AnalyticsTracker> metricaEventBaseProvider;

    public MetricaEventPaymentScreenImpl_Factory(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        this.metricaEventBaseProvider = metricaEventBaseProvider;
    }

    @Override
    public HotelEventTracker get() {
        // Makes one provider lookup and one constructor call per invocation, with no caching
        // between calls.
        return newInstance(metricaEventBaseProvider.get());
    }

    public static MetricaEventPaymentScreenImpl_Factory create(javax.inject.Provider metricaEventBaseProvider) {
        // The raw-provider overload adapts its argument with Providers.asDaggerProvider, while the
        // typed overload below stores the provider as given.
        return new MetricaEventPaymentScreenImpl_Factory(Providers.asDaggerProvider(metricaEventBaseProvider));
    }

    public static MetricaEventPaymentScreenImpl_Factory create(Provider<AnalyticsTracker> metricaEventBaseProvider) {
        return new MetricaEventPaymentScreenImpl_Factory(metricaEventBaseProvider);
    }

    /**
     * Static, so a caller that already holds a tracker can build the object without a factory
     * instance.
     */
    public static HotelEventTracker newInstance(AnalyticsTracker metricaEventBase) {
        return new HotelEventTracker(metricaEventBase);
    }
}
