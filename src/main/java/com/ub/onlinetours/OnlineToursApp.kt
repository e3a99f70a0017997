package com.ub.onlinetours

import android.app.Activity
import android.app.Application
import app.di.component.AppComponent
import app.dispatch.ActivityLifecycleTracker
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.lang.ref.WeakReference

/**
 * The Application: builds the app's Dagger graph into the holder that the screens read (c_2.b), tracks the current
 * activity, and starts AppMetrica and the Galvenor push SDK.
 */
class OnlineToursApp : Application() {

    lateinit var deeplinkRepository: DeeplinkRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        instanceRef = WeakReference(this)
        c_2.b = AppComponent(this)
        deeplinkRepository = c_2.b.deeplinkRepositoryProvider.get() as DeeplinkRepository
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(APPMETRICA_API_KEY).build())
        YandexMetrica.enableActivityAutoTracking(this)

        Galvenor.init(this, listOf(GalvenorFirebase))
    }

    companion object {
        /** AppMetrica needs a key of this form; the first commit held a placeholder in its place. */
        const val APPMETRICA_API_KEY = "00000000-0000-0000-0000-000000000000"

        /** The activity created, started or resumed last (ActivityLifecycleTracker keeps it). */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        @JvmField
        var instanceRef: WeakReference<OnlineToursApp>? = null

        lateinit var instance: OnlineToursApp
            private set

        val appComponent: AppComponent
            get() = c_2.b
    }
}
