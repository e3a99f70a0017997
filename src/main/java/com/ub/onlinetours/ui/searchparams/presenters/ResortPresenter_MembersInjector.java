/*
 * Injects the MetricaEventScreen dependency into a ResortPresenter that is already built. The
 * provider given to a create overload is kept. Each injectMembers call fetches a value from it and
 * writes that value through injectMetricaEventDirectionScreen.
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
public final class ResortPresenter_MembersInjector implements MembersInjector<ResortPresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;

    public ResortPresenter_MembersInjector(Provider<MetricaEventScreen> provider) {
        this.metricaEventDirectionScreenProvider = provider;
    }

    public static MembersInjector<ResortPresenter> create(Provider<MetricaEventScreen> provider) {
        return new ResortPresenter_MembersInjector(provider);
    }

    /**
     * Adapts a javax.inject.Provider so that both overloads end in the same constructor.
     */
    public static MembersInjector<ResortPresenter> create(javax.inject.Provider provider) {
        return new ResortPresenter_MembersInjector(Providers.asDaggerProvider(provider));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.ResortPresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(ResortPresenter resortPresenter, MetricaEventScreen metricaEventScreen) {
        // Direct assignment requires the target field to be non-private.
        resortPresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @Override
    public void injectMembers(ResortPresenter resortPresenter) {
        // If the provider's get throws, the exception propagates and the field stays unset.
        injectMetricaEventDirectionScreen(resortPresenter, this.metricaEventDirectionScreenProvider.get());
    }
}
