/*
 * Sets two analytics fields on a TourDatePresenter after it is created: a MetricaEventScreen and a
 * MetricaEventTourScreen. The injector stores one provider per field. injectMembers fetches from
 * each provider in turn and writes the values through the two static inject methods, which can
 * also be called on their own.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import analytics3.MetricaEventTourScreen;
import app.metrica.events.MetricaEventScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TourDatePresenter_MembersInjector implements MembersInjector<TourDatePresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;
    private final Provider<MetricaEventTourScreen> metricaEventTourScreenProvider;

    /**
     * The direction screen comes first and the tour screen second, matching both create overloads;
     * swapping the typed providers does not compile.
     */
    public TourDatePresenter_MembersInjector(Provider<MetricaEventScreen> provider, Provider<MetricaEventTourScreen> provider2) {
        this.metricaEventDirectionScreenProvider = provider;
        this.metricaEventTourScreenProvider = provider2;
    }

    public static MembersInjector<TourDatePresenter> create(Provider<MetricaEventScreen> provider, Provider<MetricaEventTourScreen> provider2) {
        return new TourDatePresenter_MembersInjector(provider, provider2);
    }

    /**
     * Both parameters share the javax.inject.Provider type, so swapping them still compiles. It then fails only
     * when the wrong object is assigned to a field.
     */
    public static MembersInjector<TourDatePresenter> create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new TourDatePresenter_MembersInjector(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TourDatePresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(TourDatePresenter tourDatePresenter, MetricaEventScreen metricaEventScreen) {
        // Writes straight to the field named in the annotation, so that field must stay
        // non-private and keep that name.
        tourDatePresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TourDatePresenter.metricaEventTourScreen")
    public static void injectMetricaEventTourScreen(TourDatePresenter tourDatePresenter, MetricaEventTourScreen metricaEventTourScreen) {
        // Like the other setter, this stores its argument unchecked, so a null tour screen is
        // kept.
        tourDatePresenter.metricaEventTourScreen = metricaEventTourScreen;
    }

    @Override
    public void injectMembers(TourDatePresenter tourDatePresenter) {
        injectMetricaEventDirectionScreen(tourDatePresenter, this.metricaEventDirectionScreenProvider.get());
        // If the first provider throws, neither field is written; if this second one throws, only
        // the direction screen is set.
        injectMetricaEventTourScreen(tourDatePresenter, this.metricaEventTourScreenProvider.get());
    }
}
