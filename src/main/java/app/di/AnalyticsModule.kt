/*
 * Dagger providers that take the Firebase Analytics and AppsFlyer SDK instances and combine them
 * with a Context into an AnalyticsTracker, exposed as AnalyticsManager.
 */
package app.di

import android.content.Context
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsTracker
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
object AnalyticsModule {

    /**
     * getInstance returns the SDK's shared object, so repeated injections reuse it even though
     * this provider has no Dagger scope.
     */
    @Provides
    fun provideFirebaseAnalytics(
        context: Context
    ): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideAppsFlyerLib(): AppsFlyerLib =
        AppsFlyerLib.getInstance()

    @Provides
    fun provideAnalyticsManager(
        firebaseAnalytics: FirebaseAnalytics,
        appsFlyerLib: AppsFlyerLib,
        context: Context
    ): AnalyticsManager =
        AnalyticsTracker(firebaseAnalytics, appsFlyerLib, context)
}
