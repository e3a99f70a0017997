/*
 * Dagger factory that builds the analytics manager on each get() call. It pulls a
 * FirebaseAnalytics, an AppsFlyerLib and a Context from its three providers and passes them to
 * AnalyticsModule.provideAnalyticsManager, whose result must not be null.
 */
package app.di;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsManagerFactory implements Factory {
    public final Provider appsFlyerLibProvider;
    public final Provider contextProvider;
    public final Provider firebaseAnalyticsProvider;

    /**
     * The argument order (firebase, appsFlyer, context) differs from the field order, so callers
     * must pass the providers in exactly this order or the casts in get() fail.
     */
    public AnalyticsManagerFactory(Provider firebaseAnalytics, Provider appsFlyerLib, Provider context) {
        this.firebaseAnalyticsProvider = firebaseAnalytics;
        this.appsFlyerLibProvider = appsFlyerLib;
        this.contextProvider = context;
    }

    @Override
    public final Object get() {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.firebaseAnalyticsProvider.get();
        AppsFlyerLib appsFlyerLib = (AppsFlyerLib)this.appsFlyerLibProvider.get();
        Context context = (Context)this.contextProvider.get();
        return Preconditions.checkNotNullFromProvides(
                AnalyticsModule.INSTANCE
                .provideAnalyticsManager(firebaseAnalytics, appsFlyerLib, context));
    }
}
