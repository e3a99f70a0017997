/*
 * One Dagger factory class serving two bindings, chosen by which constructor built it. Id 0 builds
 * the AppsFlyer conversion object from ServicesModule using a Context, AdsTrackingPrefs,
 * PreferenceService and a DeeplinkRepository, the last read from a Provider stored in
 * moduleInstance. Id 1 calls provideAuthPresenter on the stored PresentersModule. In both cases
 * get() resolves the providers again on each call and rejects a null result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository;
import com.ub.onlinetours.utils.galvenor.GalveNorAuth;
import app.prefs.AdsTrackingPrefs;
import app.prefs.PreferenceService;
import profile.ProfileSummaryService;
import com.ub.onlinetours.di.manager.smsauth.SmsAuthManager;

public final class AuthFactory implements Factory {
    public final int providerId;
    public final Provider contextProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Holds a PresentersModule for id 1 but a Provider for id 0; get() casts it according to
     * providerId.
     */
    public final Object moduleInstance;

    /**
     * Id 1: the providers must yield GalveNorAuth, SmsAuthManager and ProfileSummaryService, in
     * that order.
     */
    public AuthFactory(PresentersModule moduleInstance, Provider context, Provider secondaryManager, Provider smsManager) {
        providerId = 1;
        this.moduleInstance = moduleInstance;
        this.contextProvider = context;
        this.secondProvider = secondaryManager;
        this.thirdProvider = smsManager;
    }

    /**
     * Id 0: the fourth argument is stored in moduleInstance and must be a Provider of
     * DeeplinkRepository; the others must yield Context, AdsTrackingPrefs and PreferenceService.
     */
    public AuthFactory(Provider context, Provider secondFragmentPreferenceManager, Provider notificationsPreferenceManager, Provider firstFragmentPreferenceManager) {
        providerId = 0;
        this.contextProvider = context;
        this.secondProvider = secondFragmentPreferenceManager;
        this.thirdProvider = notificationsPreferenceManager;
        this.moduleInstance = firstFragmentPreferenceManager;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAppsFlyerConversion((Context)(this.contextProvider.get()), (AdsTrackingPrefs)(this.secondProvider.get()), (PreferenceService)(this.thirdProvider.get()), (DeeplinkRepository)(((Provider)this.moduleInstance).get())));

            default:

                return Preconditions.checkNotNullFromProvides(
                        ((PresentersModule)(this.moduleInstance)).provideAuthPresenter(
                        (GalveNorAuth)(this.contextProvider.get()), (SmsAuthManager)(this.secondProvider.get()), (ProfileSummaryService)(this.thirdProvider.get())));
        }
    }
}
