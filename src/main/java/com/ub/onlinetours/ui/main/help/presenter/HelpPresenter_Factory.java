/*
 * Dagger factory that builds a new HelpPresenter on each get() call. It draws on four providers:
 * two analytics objects, an FAQ repository and FAQ services. get() reads each provider once, in
 * constructor order, and passes the values to newInstance; newInstance is the only place here that
 * calls the HelpPresenter constructor. Providers can arrive as dagger or javax.inject types, and
 * the javax overload of create wraps them so the fields hold a single type.
 */
package com.ub.onlinetours.ui.main.help.presenter;

import app.account.sync.FaqRepository;

import analytics.AnalyticsBridge;
import analytics.AnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.ub.onlinetours.ui.main.help.services.FaqsServices;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {

    /**
     * Field names differ from their types: metricaEventCommonProvider supplies an AnalyticsBridge
     * and metricaEventCommonClickProvider supplies an AnalyticsReporter.
     */
    private final Provider<AnalyticsBridge> metricaEventCommonProvider;
    private final Provider<AnalyticsReporter> metricaEventCommonClickProvider;
    private final Provider<FaqRepository> faqsRepositoryProvider;
    private final Provider<FaqsServices> faqsServicesProvider;

    @Override
    public HelpPresenter get() {
        // The argument order must match newInstance and the HelpPresenter constructor: bridge,
        // reporter, repository, services.
        return newInstance(this.metricaEventCommonProvider.get(), this.metricaEventCommonClickProvider.get(), this.faqsRepositoryProvider.get(), this.faqsServicesProvider.get());
    }

    public HelpPresenter_Factory(Provider<AnalyticsBridge> provider, Provider<AnalyticsReporter> provider2, Provider<FaqRepository> provider3, Provider<FaqsServices> provider4) {
        this.metricaEventCommonProvider = provider;
        this.metricaEventCommonClickProvider = provider2;
        this.faqsRepositoryProvider = provider3;
        this.faqsServicesProvider = provider4;
    }

    public static HelpPresenter_Factory create(Provider<AnalyticsBridge> provider, Provider<AnalyticsReporter> provider2, Provider<FaqRepository> provider3, Provider<FaqsServices> provider4) {
        return new HelpPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Overload for javax.inject.Provider arguments; each is wrapped with Providers.asDaggerProvider,
     * so the fields always hold dagger Provider objects.
     */
    public static HelpPresenter_Factory create(javax.inject.Provider<AnalyticsBridge> presenterProvider, javax.inject.Provider<AnalyticsReporter> presenterProvider2, javax.inject.Provider<FaqRepository> presenterProvider3, javax.inject.Provider<FaqsServices> presenterProvider4) {
        return new HelpPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(presenterProvider2), Providers.asDaggerProvider(presenterProvider3), Providers.asDaggerProvider(presenterProvider4));
    }

    /**
     * Because it is static, it can build a presenter from values that are already resolved,
     * without a factory instance.
     */
    public static HelpPresenter newInstance(AnalyticsBridge metricaEventCommon, AnalyticsReporter metricaEventCommonClick, FaqRepository faqsRepository, FaqsServices faqsServices) {
        return new HelpPresenter(metricaEventCommon, metricaEventCommonClick, faqsRepository, faqsServices);
    }
}
