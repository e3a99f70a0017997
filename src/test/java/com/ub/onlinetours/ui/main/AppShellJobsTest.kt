package com.ub.onlinetours.ui.main

import android.content.Intent
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's jobs (section A) from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppShellJobsTest {
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** A1: the launcher's splash hands over to MainActivity in a fresh task, which shows its first tab. */
    @Test
    fun launchOpensMainActivity() {
        app.start()
        assertEquals(MainActivity::class.java.name, app.mainIntent.component?.className)
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(task, app.mainIntent.flags and task)
        assertNotNull(app.currentFragment)
    }

    /** A2: the settings of GET v1/settings are cached and the first search takes the default destination. */
    @Test
    fun settingsLoadCachesSettingsAndDefaultDestination() {
        app.start()
        val cached = app.preferences.getString("APP_SETTINGS", null)!!
        assertTrue(cached, cached.contains("+7 495 000-00-00"))
        assertTrue(app.preferences.getBoolean("PREF_DEFAULT_DESTINATION_APPLIED", false))
    }
}
