/*
 * Fills the three injected fields of a HotelSearchFastFilterPresenter after the presenter is
 * constructed. The providers are captured once, by the constructor or by either create overload.
 * Each injectMembers call then pulls one value from every provider and hands it to a static inject
 * method, which writes it straight into the matching field. Those static methods can also be
 * called on their own to set a single field without an injector.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters;

import com.ub.onlinetours.ui.filters.services.FilterService;

import searchmetrica.MetricaEventSearchScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import network.ApiServiceProvider;

@QualifierMetadata
@DaggerGenerated
public final class HotelSearchFastFilterPresenter_MembersInjector implements MembersInjector<HotelSearchFastFilterPresenter> {
    private final Provider<ApiServiceProvider> apiServiceProvider;
    private final Provider<FilterService> filterServiceProvider;
    private final Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider;

    /**
     * Arguments must come in the order API service, filter service, metrica event. The three type
     * parameters differ, so a swapped argument fails to compile instead of filling the wrong
     * field.
     */
    public HotelSearchFastFilterPresenter_MembersInjector(Provider<ApiServiceProvider> provider, Provider<FilterService> provider2, Provider<MetricaEventSearchScreen> provider3) {
        this.apiServiceProvider = provider;
        this.filterServiceProvider = provider2;
        this.metricaEventSearchScreenProvider = provider3;
    }

    public static MembersInjector<HotelSearchFastFilterPresenter> create(Provider<ApiServiceProvider> provider, Provider<FilterService> provider2, Provider<MetricaEventSearchScreen> provider3) {
        return new HotelSearchFastFilterPresenter_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
     * calling the constructor, so the stored fields are always dagger.internal.Provider instances.
     */
    public static MembersInjector<HotelSearchFastFilterPresenter> create(javax.inject.Provider<ApiServiceProvider> presenterProvider, javax.inject.Provider<FilterService> presenterProvider2, javax.inject.Provider<MetricaEventSearchScreen> presenterProvider3) {
        return new HotelSearchFastFilterPresenter_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterProvider2), Providers.asDaggerProvider(presenterProvider3));
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HotelSearchFastFilterPresenter hotelSearchFastFilterPresenter) {
        injectApiService(hotelSearchFastFilterPresenter, this.apiServiceProvider.get());
        injectFilterService(hotelSearchFastFilterPresenter, this.filterServiceProvider.get());
        injectMetricaEventSearchScreen(hotelSearchFastFilterPresenter, this.metricaEventSearchScreenProvider.get());
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchFastFilterPresenter.apiService")
    public static void injectApiService(HotelSearchFastFilterPresenter hotelSearchFastFilterPresenter, ApiServiceProvider apiServiceProvider) {
        // This is a plain write with no null check, and it requires the presenter's field to be
        // visible from this package rather than private.
        hotelSearchFastFilterPresenter.apiService = apiServiceProvider;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchFastFilterPresenter.filterService")
    public static void injectFilterService(HotelSearchFastFilterPresenter hotelSearchFastFilterPresenter, FilterService filterService) {
        hotelSearchFastFilterPresenter.filterService = filterService;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchFastFilterPresenter.metricaEventSearchScreen")
    public static void injectMetricaEventSearchScreen(HotelSearchFastFilterPresenter hotelSearchFastFilterPresenter, MetricaEventSearchScreen metricaEventSearchScreen) {
        hotelSearchFastFilterPresenter.metricaEventSearchScreen = metricaEventSearchScreen;
    }
}
