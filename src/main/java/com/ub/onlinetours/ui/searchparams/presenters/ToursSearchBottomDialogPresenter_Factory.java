/*
 * Builds ToursSearchBottomDialogPresenter instances by constructor injection from a
 * MetricaEventSearchScreen and a HistoryRepository. A create overload stores a provider for each.
 * get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor and can be used directly when the values are already at hand.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import app.account.sync.HistoryRepository;

import searchmetrica.MetricaEventSearchScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToursSearchBottomDialogPresenter_Factory implements Factory<ToursSearchBottomDialogPresenter> {
    private final Provider<HistoryRepository> historyRepositoryProvider;
    private final Provider<MetricaEventSearchScreen> metricaEventSearchScreenProvider;

    /**
     * Takes the search screen provider before the history provider, the same order as the
     * presenter constructor and newInstance.
     */
    public ToursSearchBottomDialogPresenter_Factory(Provider<MetricaEventSearchScreen> provider, Provider<HistoryRepository> provider2) {
        this.metricaEventSearchScreenProvider = provider;
        this.historyRepositoryProvider = provider2;
    }

    /**
     * Both arguments are javax.inject.Provider, so swapping them still compiles. The mistake shows up only as a
     * ClassCastException when get() casts the results.
     */
    public static ToursSearchBottomDialogPresenter_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new ToursSearchBottomDialogPresenter_Factory(Providers.asDaggerProvider(provider),
                Providers.asDaggerProvider(provider2));
    }

    public static ToursSearchBottomDialogPresenter_Factory create(Provider<MetricaEventSearchScreen> provider, Provider<HistoryRepository> provider2) {
        return new ToursSearchBottomDialogPresenter_Factory(provider, provider2);
    }

    public static ToursSearchBottomDialogPresenter newInstance(MetricaEventSearchScreen metricaEventSearchScreen, HistoryRepository historyRepository) {
        return new ToursSearchBottomDialogPresenter(metricaEventSearchScreen, historyRepository);
    }

    @Override
    public ToursSearchBottomDialogPresenter get() {
        // Each call fetches both dependencies, search screen first, and returns a new presenter;
        // the factory caches neither the values nor the presenter.
        return newInstance(this.metricaEventSearchScreenProvider.get(), this.historyRepositoryProvider.get());
    }
}
