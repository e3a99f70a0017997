package com.ub.onlinetours

import android.app.Activity
import android.app.Application
import app.di.component.AppComponent
import app.dispatch.ActivityLifecycleTracker
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.deeplink.DeeplinkRepository
import com.ub.utils.LogUtils
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.lang.ref.WeakReference

/**
 * The Application: builds the app's Dagger graph into the holder that the screens read
 * (AppComponentRegistry.appComponent), tracks the current activity, and starts AppMetrica, AppsFlyer (dev key:
 * R.string.appsflyer_dev_key) and the Galvenor push SDK.
 */
class OnlineToursApp : Application() {

    lateinit var deeplinkRepository: DeeplinkRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        instanceRef = WeakReference(this)
        AppComponentRegistry.appComponent = AppComponent(this)
        deeplinkRepository = AppComponentRegistry.appComponent.deeplinkRepositoryProvider.get() as DeeplinkRepository
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(APPMETRICA_API_KEY).build())
        YandexMetrica.enableActivityAutoTracking(this)

        Galvenor.init(this, listOf(GalvenorFirebase))

        val appsFlyer = AppComponentRegistry.appComponent.appsFlyerLibProvider.get() as AppsFlyerLib
        appsFlyer.init(getString(R.string.appsflyer_dev_key),
            AppComponentRegistry.appComponent.appsFlyerConversionProvider.get() as AppsFlyerConversionListener, this)
        appsFlyer.subscribeForDeepLink(deepLinkListener)
        appsFlyer.start(this)
    }

    /**
     * AppsFlyer's deep links (direct and deferred): a found link's click event is routed as an opened link is (the
     * work of CallbackDispatcher.onDeepLinking, a grab-bag class that stays out of the build).
     */
    private val deepLinkListener = DeepLinkListener { result ->
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                val data = result.deepLink.clickEvent
                val map = LinkedHashMap<String, Any?>()
                for (key in data.keys()) {
                    map[key] = data[key]
                }
                deeplinkRepository.handleDeeplinkData(map)
            }
            DeepLinkResult.Status.NOT_FOUND -> LogUtils.d("DEEPLINK_TAG", "Deep link not found")
            else -> LogUtils.e("DEEPLINK_TAG", "Deep link error: ${result.error}")
        }
    }

    companion object {
        /** AppMetrica needs a key of this form; no real key is given. */
        const val APPMETRICA_API_KEY = "00000000-0000-0000-0000-000000000000"

        /** The activity created, started or resumed last (ActivityLifecycleTracker keeps it). */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        @JvmField
        var instanceRef: WeakReference<OnlineToursApp>? = null

        lateinit var instance: OnlineToursApp
            private set

        val appComponent: AppComponent
            get() = AppComponentRegistry.appComponent
    }
}
