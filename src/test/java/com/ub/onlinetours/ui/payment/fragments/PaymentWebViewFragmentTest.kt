/*
 * Signs a phone user in through the real API calls, saves the session in preferences, takes the
 * one active order and asks the server for its payment URL, all inside runBlocking before any
 * screen step. It then opens the payment fragment on the main activity with that URL and checks
 * that the WebView loaded exactly it. Last, it hands the WebView's client a main-frame request for
 * a non-web scheme and checks that the client takes it over and starts an ACTION_VIEW intent
 * carrying the same URI.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.ui.orders.network.OrdersRepositoryImpl
import com.ub.onlinetours.ui.payment.network.PaymentWebViewRepositoryImpl
import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Web checkout from the app's start: the checkout address the server makes for the order opens in the
 * payment page, and a bank's own link from that page goes to the bank's app.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWebViewFragmentTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own launch, and
     * tearDown closes it.
     */
    private val app = AppLaunch()

    @After
    fun tearDown() = app.close()

    @Test
    fun theOrdersCheckoutPageOpensAndABankLinkGoesToTheBanksApp() {
        val main = app.start()
        val api = AppComponentRegistry.appComponent.apiServiceProvider.get() as ApiServiceProvider
        // runBlocking makes every network step finish first, so the URL is known before the
        // fragment is created.
        val url = runBlocking {
            // The one timestamp and its signature go with both OTP calls.
            val ts = getTimeStamp()
            val phone = "+79990000001"
            api.tourApi.requestOTP(ts, getMD5Signature(ts), RequestOTPBody("phone", phone = phone))
            // The code is the one app.server.issuedCode holds for this phone, so requestOTP has to
            // run before this call.
            val auth = api.tourApi.confirmOTP(ts, getMD5Signature(ts), ConfirmOTPBody("phone", phone = phone, code = app.server.issuedCode(phone)))
            (AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService)
                .saveUserSession(auth.userId!!, auth.authenticationToken!!, auth.refreshToken!!, "phone")
            // single() fails the test unless exactly one non-archived order is returned.
            val orderId = OrdersRepositoryImpl(api, main).getOrders().notArchive.single().id!!
            // The !! fails fast if the server gives no URL.
            PaymentWebViewRepositoryImpl(api).getPaymentWebView(PaymentWebViewBody(orderId, "full", false)).url!!
        }
        // As the booking form opens it once the order is finalized.
        main.openFragmentWithBackStack(R.menu.menu_profile,
            PaymentWebViewFragment.create(null, "TouristsDataFragment", url, "Lara Sun Resort", 101, 0, "from_search", null, null),
            "PaymentWebViewFragment", false)
        val page = app.current<PaymentWebViewFragment>()
        val webView = page.requireView().findViewById<WebView>(R.id.web_view)!!
        // trimEnd drops a trailing slash from the server URL, so the prefix ends in a single
        // "/pay/" and not "//pay/".
        assertTrue(url.startsWith(app.server.url.trimEnd('/') + "/pay/"))
        // The shadow's lastLoadedUrl shows the fragment loaded the URL it was handed, unchanged.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bank = Uri.parse("sberpay://pay?order=1")
        // Only the URL and the main-frame flag describe the bank link; the other members return
        // fixed values to satisfy the interface.
        val request = object : WebResourceRequest {
            override fun getUrl() = bank
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the WebView does not load the link itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        // nextStartedActivity takes the intent the shadow application recorded; if nothing was
        // started it is null, and the checks below throw.
        val started = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(bank, started.data)
    }
}
