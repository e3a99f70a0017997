/*
 * Dagger factory for bindings that each need one dependency, taken from a single sourceProvider.
 * get() switches on providerId, casts the provider's value to the type that binding's module
 * method takes, and returns the null-checked result. Id 0 uses AnalyticsModule and ids 1 to 8 use
 * ServicesModule; any other id leaves the switch and goes to
 * ManagersModule.provideRedirectStoreManager.
 */
package app.di;

import android.content.Context;

import network.ApiServiceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;

public final class SwitchingFactory implements Factory {
    public final int providerId;
    public final Provider sourceProvider;

    /**
     * Provider and id must agree, for example id 1 with a PreferenceService and id 4 with an
     * ApiServiceProvider; a mismatch shows up only as a ClassCastException when get() runs.
     */
    public SwitchingFactory(Provider provider, int providerId) {
        this.providerId = providerId;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        // Ids 0, 3, 6 and any unmatched id cast the source value to Context; 1, 2 and 5 to
        // PreferenceService; 4 and 8 to ApiServiceProvider; 7 to SearchParametersStore.
        switch (this.providerId) {
            case 0:
                return Preconditions.checkNotNullFromProvides(
                        AnalyticsModule.INSTANCE
                        .provideFirebaseAnalytics(
                                (Context)(this.sourceProvider.get())));
            case 1:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideAdsTrackingService(
                                (PreferenceService)(this.sourceProvider.get())));
            case 2:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideAppFeature(
                                (PreferenceService)(this.sourceProvider.get())));
            case 3:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideGalveNorConfiguration((Context)(this.sourceProvider.get())));
            case 4:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .providePaymentWebViewRepository(
                                (ApiServiceProvider)(this.sourceProvider.get())));
            case 5:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .providePermissionForNotifications(
                                (PreferenceService)(this.sourceProvider.get())));

            case 6:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideSharedPreferences((Context)(this.sourceProvider.get())));

            case 7:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideSortService(
                                (SearchParametersStore)(this.sourceProvider.get())));

            case 8:
                return Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideToursGroupFilterService((ApiServiceProvider)(this.sourceProvider.get())));
        }
        // Reached only when providerId matches no case, since every case returns.
        Context context = (Context)this.sourceProvider.get();
        return Preconditions.checkNotNullFromProvides(
                ManagersModule.INSTANCE
                .provideRedirectStoreManager(context));
    }
}
