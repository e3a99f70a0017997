/*
 * Completes a TouristsPresenter by setting three fields: a SearchViewModelTransformer, a provider
 * of AgeViewModel lists, and a MetricaEventScreen. The create overloads and the constructor take
 * them in that order. injectMembers reads the transformer and the screen from their providers but
 * hands the list provider itself to the presenter, which then decides when to obtain a list.
 */
package com.ub.onlinetours.ui.searchparams.presenters;

import app.metrica.events.MetricaEventScreen;
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModelTransformer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import java.util.List;

@QualifierMetadata
@DaggerGenerated
public final class TouristsPresenter_MembersInjector implements MembersInjector<TouristsPresenter> {
    private final Provider<MetricaEventScreen> metricaEventDirectionScreenProvider;
    private final Provider<List<AgeViewModel>> providerChildProvider;
    private final Provider<SearchViewModelTransformer> transformerProvider;

    /**
     * Arguments are taken by position as transformer, child list provider, then screen, the same
     * order as the typed create overload, even though the fields are declared in a different
     * order.
     */
    public TouristsPresenter_MembersInjector(Provider<SearchViewModelTransformer> provider, Provider<List<AgeViewModel>> provider2, Provider<MetricaEventScreen> provider3) {
        this.transformerProvider = provider;
        this.providerChildProvider = provider2;
        this.metricaEventDirectionScreenProvider = provider3;
    }

    public static MembersInjector<TouristsPresenter> create(Provider<SearchViewModelTransformer> provider, Provider<List<AgeViewModel>> provider2, Provider<MetricaEventScreen> provider3) {
        return new TouristsPresenter_MembersInjector(provider, provider2, provider3);
    }

    /**
     * All three parameters share the javax.inject.Provider type. A swapped argument still compiles and breaks
     * only when a value of the wrong type is assigned.
     */
    public static MembersInjector<TouristsPresenter> create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new TouristsPresenter_MembersInjector(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2),
                Providers.asDaggerProvider(provider3));
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter.metricaEventDirectionScreen")
    public static void injectMetricaEventDirectionScreen(TouristsPresenter touristsPresenter, MetricaEventScreen metricaEventScreen) {
        touristsPresenter.metricaEventDirectionScreen = metricaEventScreen;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter.providerChild")
    public static void injectProviderChild(TouristsPresenter touristsPresenter, javax.inject.Provider providerChild) {
        // Takes a javax.inject.Provider rather than a list, so the presenter can call get later
        // and, depending on the binding, may receive a new list each time.
        touristsPresenter.providerChild = providerChild;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter.transformer")
    public static void injectTransformer(TouristsPresenter touristsPresenter, SearchViewModelTransformer searchViewModelTransformer) {
        touristsPresenter.transformer = searchViewModelTransformer;
    }

    @Override
    public void injectMembers(TouristsPresenter touristsPresenter) {
        // Fields are set in the order transformer, child provider, screen; if the transformer's
        // get throws, none of the three fields is set.
        injectTransformer(touristsPresenter, this.transformerProvider.get());
        // The provider object is passed without calling get, and the Dagger provider is accepted
        // where a javax.inject.Provider is expected, so no list is built during injection.
        injectProviderChild(touristsPresenter, this.providerChildProvider);
        injectMetricaEventDirectionScreen(touristsPresenter, this.metricaEventDirectionScreenProvider.get());
    }
}
