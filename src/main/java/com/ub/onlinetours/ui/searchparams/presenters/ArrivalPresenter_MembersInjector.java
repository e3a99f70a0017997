/*
 * Writes the analytics screen dependency into an ArrivalPresenter after the presenter is
 * constructed. Callers build the injector through either create overload. injectMembers then takes
 * a MetricaEventScreen from the stored provider and assigns it through the static
 * injectMetricaEventDirectionScreen.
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
public final class ArrivalPresenter_MembersInjector implements MembersInjector<ArrivalPresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;

    public ArrivalPresenter_MembersInjector(Provider<MetricaEventScreen> provider) {
        this.metricaEventDirectionScreenProvider = provider;
    }

    public static MembersInjector<ArrivalPresenter> create(Provider<MetricaEventScreen> provider) {
        return new ArrivalPresenter_MembersInjector(provider);
    }

    /**
     * Overload for javax.inject.Provider providers. It wraps them so that both create methods build the same
     * injector.
     */
    public static MembersInjector<ArrivalPresenter> create(javax.inject.Provider provider) {
        return new ArrivalPresenter_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.ArrivalPresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(ArrivalPresenter arrivalPresenter, MetricaEventScreen metricaEventScreen) {
        // The field is assigned directly, so ArrivalPresenter.metricaEventDirectionScreen must
        // stay visible to this package, and renaming it also means updating the signature
        // annotation.
        arrivalPresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @Override
    public void injectMembers(ArrivalPresenter arrivalPresenter) {
        // get is called on every injection, so each presenter receives whatever the provider
        // yields at that moment; no value is cached here.
        injectMetricaEventDirectionScreen(arrivalPresenter, this.metricaEventDirectionScreenProvider.get());
    }
}
