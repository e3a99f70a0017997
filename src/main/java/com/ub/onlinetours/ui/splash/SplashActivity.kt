/*
 * Shows the system splash on Android 12 and later, injects the ads tracking preferences, reports
 * an app open on fresh launches, and starts the main screen once this activity resumes.
 */
package com.ub.onlinetours.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.account.BaseActivity
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.main.MainActivityIntents
import com.yandex.metrica.YandexMetrica
import app.prefs.AdsTrackingPrefs
import screen.applicationScope

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    lateinit var adsTrackingDataService: AdsTrackingPrefs

    /**
     * The new-task and clear-task flags drop this activity from the back stack, so Back from the
     * main screen does not return here.
     */
    private fun nextScreen() {
        startActivity(Intent(MainActivityIntents().createIntent(this).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed before super.onCreate, and on older versions there is no splash
        // object, so the keep condition is skipped.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) installSplashScreen() else null
        // The splash stays on screen until the next screen replaces this task
        var isReady = false
        splashScreen?.setKeepOnScreenCondition { !isReady }
        super.onCreate(savedInstanceState)

        applicationScope(this)
        SplashActivity_MembersInjector.injectAdsTrackingDataService(this, AppComponentRegistry.appComponent.adsTrackingDataServiceProvider.get() as AdsTrackingPrefs)
        // A null bundle means a first creation rather than a restore after recreation, so one open
        // is reported per launch.
        if (savedInstanceState == null) YandexMetrica.reportAppOpen(this)
    }

    override fun onResume() {
        super.onResume()
        nextScreen()
    }
}
