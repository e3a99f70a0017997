package com.ub.onlinetours.ui.update

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.gms.tasks.Task
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Play Store's side of the in-app update: the app asks Play Core's AppUpdateManagerFactory for its manager; here
 * it gets the test's FakeAppUpdateManager (Play Core's own test double of the store).
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        lateinit var store: AppUpdateManager

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = store
    }
}

/** The in-app update from the launcher: the store's offer of a newer version, against Play Core's fake store. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole profile list is laid out at once.
@Config(shadows = [ShadowAppUpdateManagerFactory::class], qualifiers = "w400dp-h1600dp")
class InAppUpdateJobsTest {
    private val app = AppLaunch()
    private var checks = 0
    private val store = object : FakeAppUpdateManager(app.app) {
        override fun getAppUpdateInfo(): Task<AppUpdateInfo> = super.getAppUpdateInfo().also { checks++ }
    }
    private var screen: ActivityController<UpdateAppActivity>? = null

    init {
        ShadowAppUpdateManagerFactory.store = store
    }

    @After
    fun tearDown() {
        screen?.let { runCatching { it.pause().stop().destroy() } }
        app.close()
    }

    private fun startedUpdateScreen(): Intent? = generateSequence { shadowOf(app.main).nextStartedActivity }
        .firstOrNull { it.component?.className == UpdateAppActivity::class.java.name }

    /** The store offers a newer version -> the update screen opens over the app and starts the store's immediate flow. */
    @Test
    fun offeredUpdateStartsTheImmediateFlow() {
        store.setUpdateAvailable(2_49_00)
        app.start()
        val intent = app.waitFor("the update screen") { startedUpdateScreen() }
        screen = Robolectric.buildActivity(UpdateAppActivity::class.java, intent).setup()
        app.waitFor("the store's immediate update flow") { store.isImmediateFlowVisible }
        assertFalse(store.isConfirmationDialogVisible)
    }

    /**
     * The update screen's check stores the offer: the signed-in user's profile then ends with the version line's
     * "Обновить" link, which opens the app's store page.
     */
    @Test
    fun offeredUpdateShowsTheProfilesUpdateLinkToTheStore() {
        app.signIn()
        store.setUpdateAvailable(2_49_00)
        app.start()
        screen = Robolectric.buildActivity(UpdateAppActivity::class.java, app.waitFor("the update screen") { startedUpdateScreen() }).setup()
        app.waitFor("the store's immediate update flow") { store.isImmediateFlowVisible }
        app.switchTab(R.id.menu_profile)
        val version = app.waitFor("the update link") {
            app.current<ProfileHolderFragment>().view?.let { findText(it, "Обновить") }
        }
        val text = version.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(version)
        val page = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("id=" + app.app.packageName))
    }

    private fun findText(v: View, end: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.endsWith(end) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), end) }
        else -> null
    }

    /** With no newer version in the store, the app stays on its screen: the update screen is not opened. */
    @Test
    fun noUpdateKeepsTheAppOnItsScreen() {
        store.setUpdateNotAvailable()
        app.start()
        app.waitFor("the store asked") { checks > 0 }
        app.idle()
        assertTrue(startedUpdateScreen() == null)
    }
}
