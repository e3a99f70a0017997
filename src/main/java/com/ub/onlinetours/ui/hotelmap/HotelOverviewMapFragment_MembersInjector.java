/*
 * Dagger members injector that fills HotelOverviewMapFragment.metricaEventMapScreen. A provider is
 * stored at construction, and injectMembers takes one value from it. That value goes to the static
 * injectMetricaEventMapScreen, which writes the field directly, so the field cannot be private.
 * Injection has to run before the fragment reads that field.
 */
package com.ub.onlinetours.ui.hotelmap;

import app.analytics3.MetricaEventMapScreen;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HotelOverviewMapFragment_MembersInjector implements MembersInjector<HotelOverviewMapFragment> {
    private final Provider<MetricaEventMapScreen> metricaEventMapScreenProvider;

    public HotelOverviewMapFragment_MembersInjector(Provider<MetricaEventMapScreen> metricaEventMapScreenProvider) {
        this.metricaEventMapScreenProvider = metricaEventMapScreenProvider;
    }

    public static MembersInjector<HotelOverviewMapFragment> create(Provider<MetricaEventMapScreen> provider) {
        return new HotelOverviewMapFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelmap.HotelOverviewMapFragment.metricaEventMapScreen")
    public static void injectMetricaEventMapScreen(HotelOverviewMapFragment hotelOverviewMapFragment, MetricaEventMapScreen metricaEventMapScreen) {
        // Plain assignment with no null check, so a second call replaces the earlier value.
        hotelOverviewMapFragment.metricaEventMapScreen = metricaEventMapScreen;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HotelOverviewMapFragment hotelOverviewMapFragment) {
        // Each call asks the provider anew, so two fragments may get distinct or shared instances,
        // depending on the provider.
        injectMetricaEventMapScreen(hotelOverviewMapFragment, this.metricaEventMapScreenProvider.get());
    }

    /**
     * Wraps a javax.inject.Provider via Providers.asDaggerProvider, so both provider types build the
     * same injector.
     */
    public static MembersInjector<HotelOverviewMapFragment> create(javax.inject.Provider<MetricaEventMapScreen> provider) {
        return new HotelOverviewMapFragment_MembersInjector(Providers.asDaggerProvider(provider));
    }
}
