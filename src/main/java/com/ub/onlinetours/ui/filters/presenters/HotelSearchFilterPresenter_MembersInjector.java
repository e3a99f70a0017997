/*
 * Fills five analytics fields of a HotelSearchFilterPresenter from providers held by the injector.
 * The create overloads build an injector from either javax.inject or Dagger providers, and the
 * constructor stores them. injectMembers then takes one value from each provider and hands it to a
 * static setter that writes the matching presenter field. The static setters can also be called on
 * their own to set a single field.
 */
package com.ub.onlinetours.ui.filters.presenters;

import analytics.AnalyticsBridge;
import analytics.AnalyticsReporter;

import app.analytics3.MetricaEventMapScreen;

import analytics3.MetricaEventTourScreen;

import searchmetrica.MetricaEventSearchScreen;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HotelSearchFilterPresenter_MembersInjector implements MembersInjector<HotelSearchFilterPresenter> {
    /**
     * Names follow the presenter fields they feed, so the provider for metricaEventCommon supplies
     * an AnalyticsBridge and the one for metricaEventCommonClick supplies an AnalyticsReporter.
     */
    private final Provider<AnalyticsBridge> metricaEventCommonProvider;
    private final Provider<AnalyticsReporter> metricaEventCommonClickProvider;
    private final Provider<MetricaEventMapScreen> metricaEventMapScreenProvider;
    private final Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider;
    private final Provider<MetricaEventTourScreen> metricaEventTourScreenProvider;

    /**
     * Parameter order is common, click, map, tour, search, which differs from the field
     * declaration order where search comes before tour; callers must pass the tour provider fourth
     * and the search provider fifth.
     */
    public HotelSearchFilterPresenter_MembersInjector(Provider<AnalyticsBridge> provider, Provider<AnalyticsReporter> provider2, Provider<MetricaEventMapScreen> provider3, Provider<MetricaEventTourScreen> provider4, Provider<MetricaEventSearchScreen> provider5) {
        this.metricaEventCommonProvider = provider;
        this.metricaEventCommonClickProvider = provider2;
        this.metricaEventMapScreenProvider = provider3;
        this.metricaEventTourScreenProvider = provider4;
        this.metricaEventSearchScreenProvider = provider5;
    }

    /**
     * Adapts each javax.inject.Provider with Providers.asDaggerProvider and keeps the constructor's
     * argument order.
     */
    public static MembersInjector<HotelSearchFilterPresenter> create(javax.inject.Provider metricaEventCommonProvider, javax.inject.Provider metricaEventCommonClickProvider, javax.inject.Provider metricaEventMapScreenProvider, javax.inject.Provider metricaEventTourScreenProvider, javax.inject.Provider metricaEventSearchScreenProvider) {
        return new HotelSearchFilterPresenter_MembersInjector(
                Providers.asDaggerProvider(metricaEventCommonProvider),
                Providers.asDaggerProvider(metricaEventCommonClickProvider),
                Providers.asDaggerProvider(metricaEventMapScreenProvider),
                Providers.asDaggerProvider(metricaEventTourScreenProvider),
                Providers.asDaggerProvider(metricaEventSearchScreenProvider));
    }

    /**
     * Passes already-adapted providers straight to the constructor without wrapping.
     */
    public static MembersInjector<HotelSearchFilterPresenter> create(Provider<AnalyticsBridge> metricaEventCommonProvider, Provider<AnalyticsReporter> metricaEventCommonClickProvider, Provider<MetricaEventMapScreen> metricaEventMapScreenProvider, Provider<MetricaEventTourScreen> metricaEventTourScreenProvider, Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider) {
        return new HotelSearchFilterPresenter_MembersInjector(metricaEventCommonProvider, metricaEventCommonClickProvider, metricaEventMapScreenProvider, metricaEventTourScreenProvider, metricaEventSearchScreenProvider);
    }

    /**
     * Each setter assigns the field directly, so the presenter field must be visible from this
     * package; a null value is stored as given.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter.metricaEventCommon")
    public static void injectMetricaEventCommon(HotelSearchFilterPresenter hotelSearchFilterPresenter, AnalyticsBridge metricaEventCommon) {
        hotelSearchFilterPresenter.metricaEventCommon = metricaEventCommon;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter.metricaEventCommonClick")
    public static void injectMetricaEventCommonClick(HotelSearchFilterPresenter hotelSearchFilterPresenter, AnalyticsReporter metricaEventCommonClick) {
        hotelSearchFilterPresenter.metricaEventCommonClick = metricaEventCommonClick;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter.metricaEventMapScreen")
    public static void injectMetricaEventMapScreen(HotelSearchFilterPresenter hotelSearchFilterPresenter, MetricaEventMapScreen metricaEventMapScreen) {
        hotelSearchFilterPresenter.metricaEventMapScreen = metricaEventMapScreen;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter.metricaEventSearchScreen")
    public static void injectMetricaEventSearchScreen(HotelSearchFilterPresenter hotelSearchFilterPresenter, MetricaEventSearchScreen metricaEventSearchScreen) {
        hotelSearchFilterPresenter.metricaEventSearchScreen = metricaEventSearchScreen;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.filters.presenters.HotelSearchFilterPresenter.metricaEventTourScreen")
    public static void injectMetricaEventTourScreen(HotelSearchFilterPresenter hotelSearchFilterPresenter, MetricaEventTourScreen metricaEventTourScreen) {
        hotelSearchFilterPresenter.metricaEventTourScreen = metricaEventTourScreen;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HotelSearchFilterPresenter hotelSearchFilterPresenter) {
        // Calls get() on each provider once per injectMembers call, so whether the presenter
        // shares these objects with others depends on each provider's binding. Fields are set one
        // by one in this order; if a get() throws, earlier fields stay assigned and later ones are
        // left untouched. A null presenter fails with NullPointerException at the first field
        // write.
        injectMetricaEventCommon(hotelSearchFilterPresenter, this.metricaEventCommonProvider.get());
        injectMetricaEventCommonClick(hotelSearchFilterPresenter, this.metricaEventCommonClickProvider.get());
        injectMetricaEventMapScreen(hotelSearchFilterPresenter, this.metricaEventMapScreenProvider.get());
        // Tour is injected before search, matching the constructor order rather than the order in
        // which the setters are declared.
        injectMetricaEventTourScreen(hotelSearchFilterPresenter, this.metricaEventTourScreenProvider.get());
        injectMetricaEventSearchScreen(hotelSearchFilterPresenter, this.metricaEventSearchScreenProvider.get());
    }
}
