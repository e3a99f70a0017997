/*
 * Dagger factory that builds a HotelGalleryPresenter from a provided MetricaEventGalleryScreen.
 * The provider is stored once at construction. Each get call pulls a value from it and passes that
 * value to newInstance, so every call yields a new presenter.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters;

import analytics2.MetricaEventGalleryScreen;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HotelGalleryPresenter_Factory implements Factory<HotelGalleryPresenter> {
    private final Provider<MetricaEventGalleryScreen> metricaEventGalleryScreenProvider;

    public HotelGalleryPresenter_Factory(Provider<MetricaEventGalleryScreen> metricaEventGalleryScreenProvider) {
        this.metricaEventGalleryScreenProvider = metricaEventGalleryScreenProvider;
    }

    public static HotelGalleryPresenter_Factory create(Provider<MetricaEventGalleryScreen> provider) {
        return new HotelGalleryPresenter_Factory(provider);
    }

    public static HotelGalleryPresenter newInstance(MetricaEventGalleryScreen metricaEventGalleryScreen) {
        return new HotelGalleryPresenter(metricaEventGalleryScreen);
    }

    @Override // javax.inject.Provider
    public HotelGalleryPresenter get() {
        // The provider is queried on every call rather than cached, so whether presenters share
        // one analytics object depends on the provider's own scoping.
        return newInstance(this.metricaEventGalleryScreenProvider.get());
    }

    /**
     * This overload takes a javax.inject provider and adapts it through
     * Providers.asDaggerProvider, so the same constructor and get path serve both provider kinds.
     */
    public static HotelGalleryPresenter_Factory create(javax.inject.Provider<MetricaEventGalleryScreen> provider) {
        return new HotelGalleryPresenter_Factory(Providers.asDaggerProvider(provider));
    }
}
