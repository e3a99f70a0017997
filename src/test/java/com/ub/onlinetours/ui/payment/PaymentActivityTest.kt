/*
 * Tests card payment through PaymentActivity, opened with an intent from PaymentIntentFactory
 * against a TourServer that setUp points the app at and signs the first user into. payByCard fills
 * the card form and presses pay; the server's paymentsApproved flag decides whether the bank's
 * answer leads on to 3-D Secure or to a decline. Outcomes are checked on screen (the 3DS fragment,
 * dialogs, the success fragment and what it starts) and on the server, by reading the order's
 * left-to-pay amount before and after. waitFor advances the main looper until a condition holds or
 * 20 s have passed.
 */
package com.ub.onlinetours.ui.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.ui.main.MainActivity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.component.AppComponent
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl
import com.ub.onlinetours.ui.payment.fragments.PaymentSuccessFragment
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment
import server.TourServer
import stage.AppStage

/**
 * Card payment as the booking screens open it (PaymentIntentFactory), against the server stand-in: the card
 * form, the bank's answer (declined unless the test approves payments), 3-D Secure, the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    /**
     * A new server for each test, so paymentsApproved and payments from one test never reach
     * another.
     */
    private lateinit var server: TourServer
    private lateinit var api: ApiServiceProvider
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TourServer(0).start()
        System.setProperty(AppStage.LOCAL_PORT_PROPERTY, server.url.substringAfterLast(':').trim('/'))
        PreferenceService(context).preferences.edit().putString("PREF_CURRENT_STAGE", "Local").commit()
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        AppComponentRegistry.appComponent = AppComponent(context)
        api = AppComponentRegistry.appComponent.apiServiceProvider.get() as ApiServiceProvider
        // OTP sign-in as the first user, the same way as the order repositories test: both calls
        // share one timestamp, and the `!!` fail setup if the server omits the user id or a token.
        runBlocking {
            val ts = getTimeStamp()
            val phone = "+79990000001"
            api.tourApi.requestOTP(ts, getMD5Signature(ts), RequestOTPBody("phone", phone = phone))
            val auth = api.tourApi.confirmOTP(ts, getMD5Signature(ts), ConfirmOTPBody("phone", phone = phone, code = server.issuedCode(phone)))
            (AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService)
                .saveUserSession(auth.userId!!, auth.authenticationToken!!, auth.refreshToken!!, "phone")
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Throws IllegalStateException naming [what] after 20 s of real time. Each round sleeps 20 ms
     * and then moves the looper's clock 500 ms ahead, so delayed posts fire without waiting for
     * them in real time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * single() throws unless the user has exactly one current order.
     */
    private fun bookedOrderId() = runBlocking { OrdersRepositoryImpl(api, context).getOrders().notArchive.single().id!! }

    /**
     * The signature covers the order id and the timestamp. toInt drops any fraction of the amount.
     */
    private fun leftToPay(orderId: String) = runBlocking {
        val ts = getTimeStamp()
        api.tourApi.orderDetailAsync(orderId, ts, getMD5Signature(orderId, ts), 400, 400).amounts!!.leftToPay.toInt()
    }

    /** Opens the card form for the order and pays with a valid card: the activity after the bank's first answer. */
    private fun payByCard(orderId: String, number: String = "4242 4242 4242 4242"): PaymentActivity {
        // The same sum goes into the intent twice, once as a string and once as an int.
        val sum = leftToPay(orderId)
        val intent = PaymentIntentFactory.createIntent(context, "$sum", false, false, false, "full", "ivan@example.com",
            "+79990000001", "IVAN PETROV", orderId, null, false, 101, "Hotel", sum, "from_search", null, null)
        // setup() takes the activity through create, start and resume before the form is looked
        // for.
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        waitFor("the card form") { activity.findViewById<TextView>(R.id.et_card_number) != null }
        fun field(id: Int) = activity.findViewById<TextView>(id)!!
        field(R.id.et_card_number).text = number
        // An expiry far in the future, so the date cannot be the cause of a decline.
        field(R.id.et_card_date).text = "12/39"
        field(R.id.et_card_cvc).text = "123"
        field(R.id.et_card_holder_name).text = "IVAN PETROV"
        field(R.id.btn_payment).performClick()
        return activity
    }

    /**
     * Returns only the message of an AlertDialog that is still showing; any other dialog, or none,
     * gives null.
     */
    private fun latestDialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Pays the booked order with an approved card through 3-D Secure: the success screen. */
    private fun paidOrder(orderId: String): PaymentSuccessFragment {
        // Set before the card is sent, because the bank's first answer depends on it.
        server.paymentsApproved = true
        val activity = payByCard(orderId)
        waitFor("the 3-D Secure page") { activity.supportFragmentManager.findFragmentByTag("3DS") != null }
        val threeDs = activity.supportFragmentManager.findFragmentByTag("3DS") as ThreeDsDialogFragment
        (threeDs.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the success screen") { activity.supportFragmentManager.findFragmentByTag("PaymentSuccessFragment") is PaymentSuccessFragment }
        return activity.supportFragmentManager.findFragmentByTag("PaymentSuccessFragment") as PaymentSuccessFragment
    }

    @Test
    fun approvedCardPaysTheOrderThroughThreeDsAndShowsSuccess() {
        val orderId = bookedOrderId()
        paidOrder(orderId)
        // After the success screen, the server must report nothing left to pay.
        assertEquals(0, leftToPay(orderId))
    }

    @Test
    fun afterPaymentTheRateDialogOpensTheStorePageAndCloseGoesHome() {
        val success = paidOrder(bookedOrderId())
        // Built from the app's own package name, the same way the assertion below expects it.
        val store = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        // No store app on this device: a browser opens the store's page.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, store),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } })
        // The rate dialog belongs to the success fragment's child fragment manager, not to the
        // activity's.
        val rate = success.childFragmentManager.findFragmentByTag("MarketRateDialog") as DialogFragment
        (rate.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(store, app.nextStartedActivity.data)
        val prefs = (AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService).getPreferences()
        // Pressing rate also stores the flag that the dialog has been shown.
        assertTrue(prefs.getBoolean("is_rate_dialog_showed", false))

        success.requireView().findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        val home = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Masking with `and` checks only CLEAR_TASK and ignores any other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun unapprovedPaymentIsDeclinedWithTheBanksMessageAndTheOrderStaysUnpaid() {
        val orderId = bookedOrderId()
        val before = leftToPay(orderId)
        val activity = payByCard(orderId)
        // The decline shows as an AlertDialog; it is waited for, then its exact text is checked.
        waitFor("the decline") { latestDialogMessage() != null }
        assertEquals("Оплата отклонена банком", latestDialogMessage())
        // A declined payment never reaches 3-D Secure.
        assertNull(activity.supportFragmentManager.findFragmentByTag("3DS"))
        assertEquals(before, leftToPay(orderId))
    }

    @Test
    fun cancelledThreeDsLeavesTheOrderUnpaid() {
        server.paymentsApproved = true
        val orderId = bookedOrderId()
        val before = leftToPay(orderId)
        val activity = payByCard(orderId)
        waitFor("the 3-D Secure page") { activity.supportFragmentManager.findFragmentByTag("3DS") != null }
        val threeDs = activity.supportFragmentManager.findFragmentByTag("3DS") as ThreeDsDialogFragment
        (threeDs.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PaymentSuccessFragment"))
        assertEquals(before, leftToPay(orderId))
    }

    @Test
    fun aCardNumberThatFailsTheCheckIsNotSentToTheBank() {
        server.paymentsApproved = true
        val orderId = bookedOrderId()
        val before = leftToPay(orderId)
        // This number differs from the valid default only in its last digit.
        val activity = payByCard(orderId, number = "4242 4242 4242 4241")
        // Moves the looper's clock 2 s ahead with no real wait. Neither 3-D Secure nor a bank
        // dialog appears, and the amount stays unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(activity.supportFragmentManager.findFragmentByTag("3DS"))
        assertTrue(latestDialogMessage() == null)
        assertEquals(before, leftToPay(orderId))
    }
}
