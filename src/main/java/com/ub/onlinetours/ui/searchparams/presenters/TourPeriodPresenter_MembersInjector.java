/*
 * Supplies a TourPeriodPresenter with its MetricaEventScreen once the presenter is constructed.
 * The single provider passed to either create overload is stored and read on each injectMembers
 * call. The value is then assigned by the static injectMetricaEventDirectionScreen.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import app.metrica.events.MetricaEventScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TourPeriodPresenter_MembersInjector implements MembersInjector<TourPeriodPresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;

    public TourPeriodPresenter_MembersInjector(Provider<MetricaEventScreen> provider) {
        // Only stores the provider; nothing is fetched until injection happens.
        this.metricaEventDirectionScreenProvider = provider;
    }

    public static MembersInjector<TourPeriodPresenter> create(Provider<MetricaEventScreen> provider) {
        return new TourPeriodPresenter_MembersInjector(provider);
    }

    /**
     * Wraps a javax.inject.Provider provider so that it matches the constructor taking a Provider.
     */
    public static MembersInjector<TourPeriodPresenter> create(javax.inject.Provider provider) {
        return new TourPeriodPresenter_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TourPeriodPresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(TourPeriodPresenter tourPeriodPresenter, MetricaEventScreen metricaEventScreen) {
        // Writes the field without any setter, so the field must not be private; a null value is
        // stored unchanged.
        tourPeriodPresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @Override
    public void injectMembers(TourPeriodPresenter tourPeriodPresenter) {
        // Reusing one injector on several presenters calls get once per presenter.
        injectMetricaEventDirectionScreen(tourPeriodPresenter, this.metricaEventDirectionScreenProvider.get());
    }
}
