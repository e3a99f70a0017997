/*
 * Sets the metricaEventCommon field of an AuthPresenter to an AnalyticsBridge for Dagger. A
 * provider is stored when the injector is built. The second create overload first adapts a
 * javax.inject provider to a Dagger one. injectMembers asks that provider for an instance and
 * hands it to the static setter. The setter can also be called directly when an AnalyticsBridge is
 * already at hand.
 */
package com.ub.onlinetours.ui.auth.presenters;

import analytics.AnalyticsBridge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
    private final Provider<AnalyticsBridge> metricaEventCommonProvider;

    public AuthPresenter_MembersInjector(Provider<AnalyticsBridge> provider) {
        this.metricaEventCommonProvider = provider;
    }

    public static MembersInjector<AuthPresenter> create(Provider<AnalyticsBridge> provider) {
        return new AuthPresenter_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.auth.presenters.AuthPresenter.metricaEventCommon")
    public static void injectMetricaEventCommon(AuthPresenter authPresenter, AnalyticsBridge analyticsBridge) {
        authPresenter.metricaEventCommon = analyticsBridge;
    }

    @Override
    public void injectMembers(AuthPresenter authPresenter) {
        // get() runs on every injection, so each presenter gets whatever the provider yields at
        // that moment.
        injectMetricaEventCommon(authPresenter, this.metricaEventCommonProvider.get());
    }

    public static MembersInjector<AuthPresenter> create(javax.inject.Provider presenterProvider) {
        return new AuthPresenter_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }
}
