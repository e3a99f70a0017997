/*
 * Fills three fields of a FlightDetailsBottomSheet: a PreferenceService, a CancellationService and
 * a SearchParametersStore. Providers come in through one of the create overloads and are held by
 * the injector. injectMembers reads them and passes each value to a static setter that assigns the
 * sheet's field.
 */
package com.ub.onlinetours.ui.flightdetails;

import com.ub.onlinetours.views.cancellation.service.CancellationService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;


@QualifierMetadata
@DaggerGenerated
public final class FlightDetailsBottomSheet_MembersInjector implements MembersInjector<FlightDetailsBottomSheet> {
    /**
     * Named after the sheet's appFeature field, which this provider fills with a
     * SearchParametersStore.
     */
    private final Provider<SearchParametersStore> appFeatureProvider;
    private final Provider<CancellationService> cancellationServiceProvider;
    private final Provider<PreferenceService> preferenceServiceProvider;

    /**
     * Positional order is preference, cancellation, then the SearchParametersStore provider,
     * unlike the field declaration order above.
     */
    public FlightDetailsBottomSheet_MembersInjector(Provider<PreferenceService> provider, Provider<CancellationService> provider2, Provider<SearchParametersStore> provider3) {
        this.preferenceServiceProvider = provider;
        this.cancellationServiceProvider = provider2;
        this.appFeatureProvider = provider3;
    }

    /**
     * Wraps each javax.inject.Provider with Providers.asDaggerProvider and keeps the positional order.
     */
    public static MembersInjector<FlightDetailsBottomSheet> create(javax.inject.Provider preferenceServiceProvider, javax.inject.Provider cancellationServiceProvider, javax.inject.Provider appFeatureProvider) {
        return new FlightDetailsBottomSheet_MembersInjector(
                Providers.asDaggerProvider(preferenceServiceProvider),
                Providers.asDaggerProvider(cancellationServiceProvider),
                Providers.asDaggerProvider(appFeatureProvider));
    }

    /**
     * Takes Dagger providers as they are, without the asDaggerProvider wrapping.
     */
    public static MembersInjector<FlightDetailsBottomSheet> create(Provider<PreferenceService> provider, Provider<CancellationService> provider2, Provider<SearchParametersStore> provider3) {
        return new FlightDetailsBottomSheet_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Writes a SearchParametersStore into the field named appFeature; like the other setters it
     * assigns directly and needs a field visible from this package.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet.appFeature")
    public static void injectAppFeature(FlightDetailsBottomSheet flightDetailsBottomSheet, SearchParametersStore searchParametersStore) {
        flightDetailsBottomSheet.appFeature = searchParametersStore;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet.cancellationService")
    public static void injectCancellationService(FlightDetailsBottomSheet flightDetailsBottomSheet, CancellationService cancellationService) {
        flightDetailsBottomSheet.cancellationService = cancellationService;
    }

    @InjectedFieldSignature("com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet.preferenceService")
    public static void injectPreferenceService(FlightDetailsBottomSheet flightDetailsBottomSheet, PreferenceService preferenceService) {
        flightDetailsBottomSheet.preferenceService = preferenceService;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FlightDetailsBottomSheet flightDetailsBottomSheet) {
        // Each call takes a fresh get() from every provider, in the order preference,
        // cancellation, appFeature. If one get() throws, fields already set keep their new values
        // and later ones stay as they were.
        injectPreferenceService(flightDetailsBottomSheet, this.preferenceServiceProvider.get());
        injectCancellationService(flightDetailsBottomSheet, this.cancellationServiceProvider.get());
        injectAppFeature(flightDetailsBottomSheet, this.appFeatureProvider.get());
    }
}
