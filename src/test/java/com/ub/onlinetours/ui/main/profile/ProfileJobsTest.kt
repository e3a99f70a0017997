/*
 * Drives the profile tab and the bonus-miles screen through AppLaunch, each test opening the
 * profile with openProfile, or the miles screen with openMiles, which builds on it. Each test then
 * clicks by visible text or view id and polls with waitFor until the screen or the server's store
 * shows the result. Server-side data lives in app.server.store and in the user record returned by
 * signIn, so tests that seed it do so before opening the profile, whose screens load it on start.
 * Reads and writes of that record hold the store's lock, because the server changes it from its
 * own thread. Intents the app starts are read back from Robolectric's shadows of the application
 * and the activity.
 */
package com.ub.onlinetours.ui.main.profile

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceService
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.talnotro.dialogs.TalnoTroFrozenBottomSheet
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.main.talnotro.dialogs.TalnoTroHistoryBottomSheet
import com.ub.onlinetours.views.dialog.CommonDialog
import com.ub.onlinetours.ui.orders.OrdersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Merger

/**
 * The profile tab and the bonus-miles screen from the app's start, signed in as
 * the server stand-in's user 1 (+79990000001, 3 500 miles).
 */
// A tall screen, so the whole profile list is laid out at once.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own launch and its own
     * server data.
     */
    private val app = AppLaunch()
    /**
     * signIn runs while the test object is built, before any test starts the app, so the app comes
     * up signed in; the returned user is the server-side record the tests change and inspect.
     */
    private val user = app.signIn()

    @After
    fun close() = app.close()

    /**
     * The fragment being current is not enough: the contact details load from the server, so the
     * method waits for the e-mail text before handing the fragment back.
     */
    private fun openProfile(): ProfileHolderFragment {
        app.start()
        app.switchTab(R.id.menu_profile)
        val profile = app.current<ProfileHolderFragment>()
        app.waitFor("the profile") { app.texts().contains("ivan.petrov@example.com") }
        return profile
    }

    /**
     * The miles screen is entered through the profile's view with id block_flight_city, and counts
     * as loaded once the heading of its ways to earn shows.
     */
    private fun openMiles(): TalnoTroFragment {
        val profile = openProfile()
        profile.requireView().findViewById<android.view.View>(R.id.block_flight_city)!!.performClick()
        val miles = app.current<TalnoTroFragment>()
        app.waitFor("the miles screen") { app.texts().contains("Как получить мили") }
        return miles
    }

    @Test
    fun profileTabShowsContactsMilesAndMenu() {
        openProfile()

        val texts = app.texts()
        // The assertion message is the whole list of texts, so a failure shows what was actually
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("+79990000001", "3 500", "Мои заказы", "Настройки", "Выйти")))
    }

    @Test
    fun logoutAfterConfirmSignsOutAndShowsTheSignInBlock() {
        openProfile()

        app.click("Выйти")
        val dialog = app.waitFor("the confirm dialog") { app.main.supportFragmentManager.findFragmentByTag("CommonDialog") as? CommonDialog }
        // primaryButton is the dialog's confirming button; the sign-in block and the cleared token
        // below only follow from it.
        dialog.binding.primaryButton.performClick()

        app.waitFor("the sign-in block") { app.texts().contains("Войдите в профиль") }
        // A null token in preferences shows the session was dropped on the device, not only hidden
        // in the UI.
        assertNull(PreferenceService(app.app).getToken())
    }

    @Test
    fun decliningAPendingMergeRemovesItOnTheServer() {
        // The pending merge must be on the user before openProfile, so the profile's first load
        // finds it and shows the merge dialog.
        user.merger = Merger("m-1", 2, "phone", "+79990000002")

        openProfile()
        // getLatestDialog returns the last dialog created, and takeIf keeps the poll going until
        // that dialog is actually showing.
        val dialog = app.waitFor("the merge dialog") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()

        // merger is cleared on the server's thread, so it is read under the same lock the server
        // uses.
        app.waitFor("the merge removed") { synchronized(app.server.store) { user.merger == null } }
    }

    @Test
    fun rateAppOpensTheStorePageAndReportErrorOpensAMailChooser() {
        openProfile()

        app.click("Оценить приложение")
        // nextStartedActivity takes the next queued intent from the application's shadow; the
        // store page's link must end with the app's own package id.
        val store = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=" + app.app.packageName))

        app.click("Сообщить об ошибке")
        // The chooser may be started through the activity or through the application, so both
        // shadows are tried; the mail intent travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(app.main).nextStartedActivity ?: shadowOf(app.app).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@example.com", mail.dataString)
    }

    @Test
    fun milesChipOpensTheMilesScreenWithBalanceWaysToEarnAndHistory() {
        openMiles()

        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("3 500", "Покупка тура", "Оценка приложения", "Бонус за регистрацию")))
    }

    /** The miles screen's FAQ: the miles screen lists the server's questions about miles; a question opens its answer. */
    @Test
    fun milesFaqQuestionOpensItsAnswer() {
        openMiles()
        app.waitFor("the miles FAQ") { app.texts().contains("Сколько действуют мили?") }
        app.click("Сколько действуют мили?")
        app.waitFor("the answer") { app.dialogTexts().any { it.startsWith("Мили действуют 2 года") } }
    }

    /**
     * The ways to earn miles: inviting a friend shares the user's referral link, a tour purchase leads to the tours
     * tab, a hotel review to the orders.
     */
    @Test
    fun waysToEarnShareTheReferralLinkAndLeadToOrdersAndTours() {
        // A messenger on the device takes plain-text shares.
        shadowOf(app.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            android.content.pm.ResolveInfo().apply {
                // Registers one activity for plain-text sends, so the share intent resolves on the
                // test device.
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.messenger"; name = "Share" }
            })
        val miles = openMiles()

        miles.requireView().findViewById<android.view.View>(R.id.btn_action_invite_accrual)!!.performClick()
        val chooser = shadowOf(app.main).nextStartedActivity ?: shadowOf(app.app).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must carry the invite path with this user's referral code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/invite/${user.referralCode}"))

        miles.requireView().findViewById<android.view.View>(R.id.btn_action_hotel_review_accrual)!!.performClick()
        app.current<OrdersFragment>()
        app.main.onBackPressedDispatcher.onBackPressed()
        // Lets the back navigation's fragment change finish before the current fragment is looked
        // up again.
        app.idle()
        app.current<TalnoTroFragment>().requireView().findViewById<android.view.View>(R.id.btn_action_purchase_accrual)!!.performClick()
        app.idle()
        app.current<TourDataFragment>()
    }

    @Test
    fun appReviewCreditsTheFeedbackMilesWhenTheUserComesBack() {
        openMiles()

        app.click("Оценить приложение")
        // Pausing and resuming the activity plays the user leaving for the store and returning;
        // the balance then moves from 3 500 to 3 700, a credit of 200.
        app.controller.pause().resume()

        app.waitFor("the feedback credited") { synchronized(app.server.store) { user.feedbackRewarded } }
        app.waitFor("the new balance") { app.texts().contains("3 700") }
    }

    /** A spending of the day before shows with one minus in the preview (the first three items) and the full list. */
    @Test
    fun allHistoryListsEveryDayOfTransactions() {
        // Day index 0 to 3 gives dates 1 to 4 days before today, so -300 is dated yesterday, the
        // newest of the four, then 800, 150 and 1200.
        synchronized(app.server.store) {
            listOf(-300, 800, 150, 1200).forEachIndexed { day, balance -> user.transactions.add(mapOf("balance" to balance,
                "is_frozen" to false, "title" to "Операция $day", "created_at" to java.time.LocalDate.now().minusDays(day + 1L).toString())) }
        }
        openMiles()
        // As the newest entry, -300 falls within the first three shown on the miles screen.
        assertTrue(app.texts().toString(), "-300" in app.texts())

        app.click("Вся история")
        val sheet = app.waitFor("the history sheet") {
            app.main.supportFragmentManager.fragments.filterIsInstance<TalnoTroHistoryBottomSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        // Runs pending main-looper work so the recycler has bound its rows before they are counted
        // and read.
        app.idle()
        val list = sheet.binding.recycler
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(app.texts(list).toString(), "-300" in app.texts(list))
    }

    @Test
    fun deleteAccountFromSettingsRemovesItOnTheServerAndReturnsToTours() {
        openProfile()

        app.click("Настройки")
        val settings = app.waitFor("the settings sheet") {
            app.main.supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        settings.requireView().findViewById<android.view.View>(R.id.remove_account)!!.performClick()
        val confirm = app.waitFor("the confirm dialog") { app.main.supportFragmentManager.findFragmentByTag("CommonDialog") as? CommonDialog }
        // Runs queued main-looper work before the delete button is clicked.
        app.idle()
        confirm.binding.deleteButton.performClick()

        // The store's users are keyed by id; user 1 is the signed-in user, so its key vanishing
        // means the server deleted the account.
        app.waitFor("the account removed") { synchronized(app.server.store) { 1 !in app.server.store.users } }
        app.waitFor("the session cleared") { PreferenceService(app.app).getToken() == null }
        app.current<TourDataFragment>()
    }

    @Test
    fun frozenMilesLineOpensTheFrozenMilesSheet() {
        openMiles()

        // iv_notifications is looked up in the whole activity, not in the miles fragment's own
        // view.
        app.main.findViewById<android.view.View>(R.id.iv_notifications)!!.performClick()
        val sheet = app.waitFor("the frozen miles sheet") {
            app.main.supportFragmentManager.fragments.filterIsInstance<TalnoTroFrozenBottomSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        app.idle()
        // No frozen entries are seeded here, so the count of two comes from the user's data as the
        // server starts with it.
        assertEquals(2, sheet.binding.recycler.adapter!!.itemCount)
    }
}
