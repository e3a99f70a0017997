package com.ub.onlinetours.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cloud.galvenor.mobile_sdk.Galvenor
import app.tracking.AppsFlyerConversionHandler
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.auth.AlreadyAuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.fragments.AuthSignInFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.main.forceupdate.ForceUpdateFragment
import com.ub.onlinetours.ui.main.help.fragments.FaqsWebViewFragment
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import com.ub.onlinetours.utils.galvenor.GalveNorFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TourServer
import app.prefs.PreferenceService
import app.security.SslPinningMode
import stage.AppStage
import ui.changestand.ChangeStandDialog

/** The shell's jobs from the launcher, against the REST server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppShellJobsTest {
    private companion object {
        const val STORE = "com.android.vending"
    }

    private var app = AppLaunch()

    @After
    fun tearDown() = app.close()

    /** The launcher's splash hands over to MainActivity in a fresh task, which shows its first tab. */
    @Test
    fun launchOpensMainActivity() {
        app.start()
        assertEquals(MainActivity::class.java.name, app.mainIntent.component?.className)
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(task, app.mainIntent.flags and task)
        assertNotNull(app.currentFragment)
    }

    /** The Tours tab is the first screen; Back from another tab's root goes to Tours, and Back there closes the app. */
    @Test
    fun backFromATabGoesToToursThenCloses() {
        app.start()
        assertTrue(app.currentFragment is TourDataFragment)
        assertTrue(app.switchTab(R.id.menu_help) is HelpFragment)
        app.main.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(app.currentFragment is TourDataFragment)
        assertEquals(R.id.menu_tour, app.main.binding.bnvMenu.selectedItemId)
        assertFalse(app.main.isFinishing)
        app.main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.main.isFinishing)
    }

    /** A hotel link that arrives while another tab is shown opens on the Tours tab; that tab keeps its screen. */
    @Test
    fun hotelLinkOnAnotherTabOpensOnTours() {
        app.start()
        assertTrue(app.switchTab(R.id.menu_help) is HelpFragment)
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/open?deep_link_value=OT_hotel_page&hotel_id=101")))
        app.current<HotelOverviewFragment>()
        assertTrue(app.switchTab(R.id.menu_help) is HelpFragment)
    }

    /** The settings of GET v1/settings are cached and the first search takes the default destination. */
    @Test
    fun settingsLoadCachesSettingsAndDefaultDestination() {
        app.start()
        val cached = app.preferences.getString("APP_SETTINGS", null)!!
        assertTrue(cached, cached.contains("+7 495 000-00-00"))
        assertTrue(app.preferences.getBoolean("PREF_DEFAULT_DESTINATION_APPLIED", false))
    }

    /** A minimal version above the app's 2.48.2 blocks the app with the update screen; its button opens the store. */
    @Test
    fun minimalVersionAboveTheAppShowsForceUpdate() {
        app.close()
        val data = TourServer.readData().replace(Regex("\"minimal_version\"\\s*:\\s*\\{[^}]*\\}"),
            "\"minimal_version\": {\"major\": 2, \"minor\": 48, \"patch\": 3}")
        app = AppLaunch(serverData = data)
        app.start()
        val screen = app.current<ForceUpdateFragment>()
        // The device's store app, which takes market:// links.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.app.packageName}")).setPackage(STORE)
        shadowOf(app.app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = STORE; name = "$STORE.Details" }
        })
        screen.requireView().findViewById<android.view.View>(R.id.btn_update)!!.performClick()
        val store = shadowOf(app.main).nextStartedActivity
        assertEquals(STORE, store.`package`)
        assertEquals(market.data, store.data)
    }

    /**
     * A referral link that opens the app for a signed-out user opens the sign-in sheet, which takes the
     * stored referral id into its sign-in (the code is asked for on the referral endpoint with the id).
     */
    @Test
    fun referralLinkKeepsReferralId() {
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_referal_link&ref_id=R1") }
        val sheet = app.waitFor("the sign-in sheet") {
            app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) as? AuthBottomSheetFragment
        }
        val signIn = app.waitFor("the phone page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        signIn.binding.etPhone.input!!.setText("9005554437")
        signIn.binding.btnAuth.performClick()
        val otp = app.waitFor("the code request") { synchronized(app.server.store) { app.server.store.otps.values.firstOrNull() } }
        assertEquals("R1", otp.refId)
    }

    /**
     * A referral link that opens the app for a signed-in user shows the already-signed-in sheet; after the screen is
     * re-created under it (the device turned), the one sheet shown still leads on to the miles screen.
     */
    @Test
    fun referralSheetOfASignedInUserWorksAfterRecreation() {
        app.signIn()
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_referal_link&ref_id=R1") }
        app.waitFor("the sheet") { "Войти без бонуса" in app.dialogTexts() }
        app.controller.recreate()
        app.waitFor("the sheet after the turn") { "Войти без бонуса" in app.dialogTexts() }
        assertEquals(1, app.main.supportFragmentManager.fragments.count { it is AlreadyAuthBottomSheetFragment })
        app.click("Войти без бонуса")
        app.current<TalnoTroFragment>()
        app.waitFor("the miles screen") { app.texts().contains("Как получить мили") }
    }

    /** A tapped push is reported as clicked and its link routed (a OneLink opens through ACTION_VIEW). */
    @Test
    fun openedPushIsReportedAndItsLinkOpened() {
        val link = "https://app.onelink.me/abc?deep_link_value=OT_hotel_page&hotelId=7"
        app.start {
            putExtra(Galvenor.EXTRA_PUSH_ID, "push-1")
            putExtra(Galvenor.EXTRA_URL, link)
        }
        assertTrue(Galvenor.clickedPushIds.contains("push-1"))
        val view = generateSequence { shadowOf(app.main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(link, view.dataString)
    }

    /** After the settings load the app asks for notifications; a refusal is remembered with its day. */
    @Test
    fun notificationPermissionAskedAndRefusalStored() {
        app.start()
        val request = shadowOf(app.main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        app.main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        app.idle()
        assertTrue(app.preferences.getBoolean("KEY_IS_ONE_SHOW", false))
        assertTrue(app.preferences.getLong("KEY_CURRANT_DAY", 0) > 0)
    }

    /** The settings load first stores the certificate pins that the server hands out. */
    @Test
    fun launchStoresCertificatePins() {
        app.start()
        app.waitFor("the stored pins") { app.preferences.getString("PREF_CERTIFICATE_PINS", null) }
    }

    /** Ads-tracking parameters older than six months are dropped at start. */
    @Test
    fun expiredAdsTrackingParametersAreDropped() {
        app.close()
        app = AppLaunch("IS_USED" to true, "KEY_ADVERT" to "partner", "KEY_SUB_ID" to "s1",
            "KEY_CURRANT_DAY" to System.currentTimeMillis() - 200L * 24 * 3600 * 1000)
        app.start()
        assertNull(app.preferences.getString("KEY_ADVERT", null))
        assertNull(app.preferences.getString("KEY_SUB_ID", null))
    }

    /** The Help tab lists the FAQ of GET v2/faqs. */
    @Test
    fun helpTabShowsFaq() {
        app.start()
        app.switchTab(R.id.menu_help)
        app.waitFor("the FAQ") { app.texts().contains("Как забронировать тур?") }
    }

    /** A FAQ question opens its answer. */
    @Test
    fun faqQuestionOpensItsAnswer() {
        app.start()
        app.switchTab(R.id.menu_help)
        app.waitFor("the FAQ") { app.texts().contains("Как отменить заказ?") }
        app.click("Как отменить заказ?")
        app.waitFor("the answer") { app.dialogTexts().any { it.startsWith("Откройте заказ и нажмите") } }
    }

    /** "view all" under the FAQ opens the full help page in the app's web view. */
    @Test
    fun viewAllOpensTheHelpPage() {
        app.start()
        val help = app.switchTab(R.id.menu_help)!!
        app.waitFor("the FAQ") { app.texts().contains("Как забронировать тур?") }
        help.requireView().findViewById<View>(R.id.view_all)!!.performClick()
        val page = app.current<FaqsWebViewFragment>()
        val web = page.requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals(app.server.url + "help", shadowOf(web).lastLoadedUrl)
        assertTrue(app.texts().contains("Все вопросы"))
    }

    /** The support phone of the cached settings opens the dialer. */
    @Test
    fun supportPhoneOpensDialer() {
        app.start()
        val help = app.switchTab(R.id.menu_help)!!
        app.waitFor("the FAQ") { app.texts().contains("Как забронировать тур?") }
        // The contacts come below the FAQ: the user scrolls down to them.
        help.requireView().findViewById<RecyclerView>(R.id.recycler_help)!!.scrollToPosition(2)
        app.waitFor("the contacts") { app.texts().contains("Позвонить") }
        app.click("Позвонить")
        val dial = generateSequence { shadowOf(app.app).nextStartedActivity }.first()
        assertEquals("tel:+7 495 000-00-00", Uri.decode(dial.dataString))
    }

    /** A signed-in user's order link opens the Profile tab and, over it, that order's details. */
    @Test
    fun orderLinkOpensTheOrder() {
        val user = app.signIn()
        val orderId = synchronized(app.server.store) { app.server.store.orders.values.first { it.userId == user.id }.id }
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_order_page&orderId=$orderId") }
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val details = app.waitFor("the order's details") {
            all(app.main.supportFragmentManager).firstOrNull { it is OrderDetailsFragment && it.isResumed }
        }
        val args = details.requireArguments()
        assertTrue(args.keySet().any { args.get(it) == orderId })
        assertEquals(R.id.menu_profile, app.main.binding.bnvMenu.selectedItemId)
    }

    /** An order link without the order's id opens the Profile tab, and no order over it. */
    @Test
    fun orderLinkWithoutAnOrderIdOpensTheProfile() {
        app.signIn()
        app.start { data = Uri.parse("https://links.example/open?deep_link_value=OT_order_page&order_id=A-1") }
        app.waitFor("the profile") { (app.currentFragment as? ProfileHolderFragment)?.takeIf { it.isResumed } }
        app.idle()
        assertNull(app.main.orderDeeplinkJson)
        assertEquals(R.id.menu_profile, app.main.binding.bnvMenu.selectedItemId)
    }

    /** A push from the messaging service becomes a notification on the app's channel that opens the app. */
    @Test
    fun receivedPushIsNotified() {
        val service = Robolectric.buildService(GalveNorFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("title", "Скидка").addData("message", "Туры в Турцию дешевле")
            .addData("clickUrl", "https://travel-app.example/?deep_link_value=OT_hotel_page&hotelId=7").build())
        val notification = shadowOf(app.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("onlinetours_channel", notification.channelId)
        assertEquals("Скидка", shadowOf(notification).contentTitle)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
    }

    /** The Favorites tab carries the server's count from the launch (2) and after a change (a group deleted: 1 left). */
    @Test
    fun favoritesBadgeShowsTheCount() {
        app.signIn()
        app.preferences.edit().putString("PREF_USER_AUTH", "+79990000001").commit()
        app.start()
        val badge = app.main.binding.favoritesBadge
        app.waitFor("the badge at launch") { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
        app.switchTab(R.id.menu_favorites)
        app.waitFor("the groups") { app.texts().contains("Анталья, Турция") }
        app.click("Анталья, Турция")
        app.waitFor("the hotels") { app.texts().contains("5  Lara Sun Resort") }
        app.currentFragment!!.requireView().findViewById<View>(R.id.right_icon)!!.performClick()
        app.waitFor("the confirmation") { app.dialogTexts().contains("Удалить подборку?") }
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.toString() == "Удалить" -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val delete = app.main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.firstNotNullOf { find(it) }
        generateSequence(delete) { v -> v.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        app.waitFor("the badge's new count") { badge.text.toString() == "1" }
        assertEquals(View.VISIBLE, badge.visibility)
    }

    /** The badge's rule: a count above 99 reads "99+", and no favourites hide the badge. */
    @Test
    fun favoritesBadgeCapsAt99AndHidesAtZero() {
        app.start()
        val badge = app.main.binding.favoritesBadge
        app.main.updateFavoriteCounter(150)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("99+", badge.text.toString())
        app.main.updateFavoriteCounter(0)
        assertEquals(View.GONE, badge.visibility)
    }

    /**
     * Attribution: the conversion data that AppsFlyer hands the graph's listener (the one the app gave the SDK at
     * start) on a first, non-organic launch keeps the referral id and the ad's advert/sub_id; an organic launch stores
     * neither.
     */
    @Test
    fun attributedFirstLaunchKeepsReferralAndAdsParameters() {
        app.start()
        // The SDK takes init's listener once per process, and the tests share one: it holds the first test's graph's.
        assertTrue(appsFlyerHolds(AppsFlyerConversionListener::class.java) is AppsFlyerConversionHandler)
        val listener = OnlineToursApp.appComponent.appsFlyerConversionProvider.get() as AppsFlyerConversionListener
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("af_status" to "Organic", "is_first_launch" to false,
            "ref_id" to "R0", "advert" to "none"))
        assertNull(app.preferences.getString("PREF_REF_ID", null))
        assertNull(app.preferences.getString("KEY_ADVERT", null))
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("af_status" to "Non-organic", "is_first_launch" to true,
            "ref_id" to "R7", "advert" to "partner", "sub_id" to "s9"))
        assertEquals("R7", app.preferences.getString("PREF_REF_ID", null))
        assertEquals("partner", app.preferences.getString("KEY_ADVERT", null))
        assertEquals("s9", app.preferences.getString("KEY_SUB_ID", null))
    }

    /**
     * Deep link: the link that AppsFlyer resolves for the install or an opened OneLink (a found deep link, its
     * click event as the SDK builds it from its answer) reaches the listener the app subscribed and opens the hotel;
     * a lookup that found nothing or failed (the SDK's timeout) leaves the user where they are.
     */
    @Test
    fun appsFlyerDeepLinkOpensTheLinkedHotel() {
        app.start()
        val listener = appsFlyerHolds(DeepLinkListener::class.java)
        listener.onDeepLinking(DeepLinkResult(null, null))
        listener.onDeepLinking(DeepLinkResult(null, DeepLinkResult.Error.TIMEOUT))
        app.idle()
        assertTrue(app.currentFragment is TourDataFragment)
        val click = JSONObject().put("deep_link_value", "OT_hotel_page").put("is_deferred", true)
            .put("custom_params", JSONObject().put("deep_link_sub3", "101"))
        listener.onDeepLinking(DeepLinkResult(DeepLink.AFInAppEventType(click), null))
        val page = app.current<com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment>()
        app.waitFor("the linked hotel") { page.model?.hotelId == 101 }
    }

    /** The object of [type] that the app handed AppsFlyer (the SDK keeps it in its own fields, found by type). */
    private fun <T> appsFlyerHolds(type: Class<T>): T {
        val seen = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
        fun find(o: Any, depth: Int): Any? {
            if (type.isInstance(o)) return o
            if (depth == 0 || !seen.add(o) || !o.javaClass.name.startsWith("com.appsflyer")) return null
            return generateSequence<Class<*>>(o.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !it.type.isPrimitive && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .firstNotNullOfOrNull { f -> runCatching { f.isAccessible = true; f.get(o) }.getOrNull()?.let { find(it, depth - 1) } }
        }
        return type.cast(find(AppsFlyerLib.getInstance(), 6) ?: error("AppsFlyer holds no ${type.simpleName}"))
    }

    /** The stands that the sheet's list shows with the selection mark. */
    private fun markedStands(sheet: ChangeStandDialog): List<String> = sheet.binding.rvOuterBannerInfo.let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.photo_hotel)!!.visibility == View.VISIBLE }
            .map { it.findViewById<android.widget.TextView>(R.id.tour_title_list)!!.text.toString() }
    }

    /**
     * The debug stand sheet over MainActivity lists the stands; the token, SSL-pinning mode and test captcha are
     * stored as set; picking a stand marks it, stores its name under PREF_CURRENT_STAGE (read back as that stand)
     * and restarts MainActivity with the same intent.
     */
    @Test
    fun standSheetSwitchesTheStandAndRestarts() {
        val main = app.start()
        main.showChangeStandBottomSheet()
        app.idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("ChangeStageBottomSheet") as ChangeStandDialog
        val root = sheet.requireView()
        assertTrue(app.texts(root).toString(), app.texts(root).containsAll(listOf("Prod", "Staging", "QA1")))
        app.clickIn(root, main.getString(R.string.change_stand_token))
        sheet.binding.changeTokenArea.setText("debug-token")
        app.clickIn(root, main.getString(R.string.change_stand_apply))
        assertEquals("debug-token", app.preferences.getString("PREF_TOKEN", null))
        app.clickIn(root, main.getString(R.string.change_stand_ssl_disabled))
        assertEquals(SslPinningMode.DISABLED.value, app.preferences.getInt("PREF_SSL_PINNING_MODE", -1))
        sheet.binding.switchTestCaptcha.performClick()
        assertTrue(app.preferences.getBoolean("PREF_TEST_CAPTCHA", false))

        app.clickIn(root, "Staging")
        assertEquals(AppStage.STAGING, PreferenceService(main).getCurrentStage())
        assertEquals(listOf("Staging"), markedStands(sheet))
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
    }

    /** The stand sheet's other branch: the sheet marks the stand in use; closing it changes nothing and restarts nothing. */
    @Test
    fun standSheetMarksTheCurrentStandAndClosesUnchanged() {
        val main = app.start()
        app.preferences.edit().putString("PREF_CURRENT_STAGE", AppStage.QA1.stageName).commit()
        main.showChangeStandBottomSheet()
        app.idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("ChangeStageBottomSheet") as ChangeStandDialog
        assertEquals(listOf("QA1"), markedStands(sheet))
        app.clickIn(sheet.requireView(), main.getString(R.string.change_stand_close))
        assertNull(main.supportFragmentManager.findFragmentByTag("ChangeStageBottomSheet"))
        assertEquals(AppStage.QA1, PreferenceService(main).getCurrentStage())
        assertFalse(main.isFinishing)
        assertNotEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
