package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import network.ApiServiceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.sorting.SearchParamsStore;
import app.sorting.SortingManager;
import com.ub.onlinetours.utils.galvenor.GalveNorConfiguration;
import app.galvenor.PreferencesHolder;
import payment.PaymentWebViewRepository;
import app.prefs.AdsTrackingPrefs;
import app.prefs.PreferenceService;
import app.prefs.SearchParametersStore;
import com.ub.onlinetours.di.manager.redirectstore.RedirectStoreManager;

/**
 * Chooses a one-argument provides method by providerId. What sourceProvider must supply depends on
 * the id: Context for 0, 3, 6 and any id above 8; PreferenceService for 1, 2 and 5;
 * ApiServiceProvider for 4 and 8; SearchParametersStore for 7. A mismatch only appears as a
 * ClassCastException in get().
 */
public final class SwitchingFactory implements Factory {
    public final int providerId;
    public final Provider sourceProvider;

    /**
     * The provider comes first and the id second.
     */
    public SwitchingFactory(Provider provider, int providerId) {
        this.providerId = providerId;
        this.sourceProvider = provider;
    }

    @Override
    public final Object get() {
        Object arg;
        switch (this.providerId) {
            case 0:
                FirebaseAnalytics firebase = (FirebaseAnalytics)Preconditions.checkNotNullFromProvides(
                        AnalyticsModule.INSTANCE
                        .provideFirebaseAnalytics(
                                (Context)(this.sourceProvider.get())));
                return firebase;
            case 1:
                AdsTrackingPrefs trackingPrefs = (AdsTrackingPrefs)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideAdsTrackingService(
                                (PreferenceService)(this.sourceProvider.get())));
                return trackingPrefs;
            case 2:
                SearchParametersStore appFeatureRepository = (SearchParametersStore)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideAppFeature(
                                (PreferenceService)(this.sourceProvider.get())));
                return appFeatureRepository;
            case 3:
                GalveNorConfiguration galveNorManager = (GalveNorConfiguration)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideGalveNorConfiguration((Context)(this.sourceProvider.get())));
                return galveNorManager;
            case 4:
                PaymentWebViewRepository buyingRepository = (PaymentWebViewRepository)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .providePaymentWebViewRepository(
                                (ApiServiceProvider)(this.sourceProvider.get())));
                return buyingRepository;
            case 5:
                PreferencesHolder notificationsPreferenceManager = (PreferencesHolder)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .providePermissionForNotifications(
                                (PreferenceService)(this.sourceProvider.get())));
                return notificationsPreferenceManager;

            case 6:
                arg = this.sourceProvider.get();
                PreferenceService preferenceService = (PreferenceService)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideSharedPreferences((Context)arg));
                return preferenceService;

            case 7:
                SortingManager popularityPreferenceManager = (SortingManager)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideSortService(
                                (SearchParametersStore)(this.sourceProvider.get())));
                return popularityPreferenceManager;

            case 8:
                SearchParamsStore filterPreferenceManager = (SearchParamsStore)Preconditions.checkNotNullFromProvides(
                        ServicesModule.INSTANCE
                        .provideToursGroupFilterService((ApiServiceProvider)(this.sourceProvider.get())));
                return filterPreferenceManager;
        }
        // Any id not matched above builds a RedirectStoreManager from ManagersModule rather than
        // ServicesModule.
        Context context = (Context)this.sourceProvider.get();
        return (RedirectStoreManager)Preconditions.checkNotNullFromProvides(
                ManagersModule.INSTANCE
                .provideRedirectStoreManager(context));
    }
}
