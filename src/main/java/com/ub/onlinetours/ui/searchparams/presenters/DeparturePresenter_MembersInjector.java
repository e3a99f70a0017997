/*
 * Fills the metricaEventDirectionScreen field of a DeparturePresenter once it exists. Either
 * create overload yields an injector that holds one MetricaEventScreen provider. injectMembers
 * asks that provider for a value and hands it to the static setter, which other code can also call
 * directly.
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
public final class DeparturePresenter_MembersInjector implements MembersInjector<DeparturePresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;

    public DeparturePresenter_MembersInjector(Provider<MetricaEventScreen> provider) {
        this.metricaEventDirectionScreenProvider = provider;
    }

    public static MembersInjector<DeparturePresenter> create(Provider<MetricaEventScreen> provider) {
        return new DeparturePresenter_MembersInjector(provider);
    }

    /**
     * Wraps a javax.inject.Provider so that it can feed the same constructor as the other create method.
     */
    public static MembersInjector<DeparturePresenter> create(javax.inject.Provider provider) {
        return new DeparturePresenter_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(DeparturePresenter departurePresenter, MetricaEventScreen metricaEventScreen) {
        // This is a plain field write with no null check, so a null screen from the provider is
        // stored as it is; the field must not be private.
        departurePresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @Override
    public void injectMembers(DeparturePresenter departurePresenter) {
        // The provider is queried on each call, not at construction, so the injector can be built
        // before its dependency is available.
        injectMetricaEventDirectionScreen(departurePresenter, this.metricaEventDirectionScreenProvider.get());
    }
}
