/*
 * Launches the app with settings data whose smart_captcha key is rewritten to site-1, walks the
 * sign-in sheet to the phone page and taps get code. The test checks that the captcha dialog loads
 * its page with that site key and that the server has issued no code yet. Handing a token to the
 * page's JavaScript interface then lets the code page open and a code be issued.
 */
package com.ub.onlinetours.ui.auth

import android.webkit.WebView
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.fragments.AuthEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AuthSignInFragment
import com.ub.onlinetours.ui.auth.fragments.CaptchaJsBridge
import com.ub.onlinetours.ui.auth.fragments.SmartCaptchaDialog
import com.ub.onlinetours.utils.common.showAuthDialog
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TourServer

/**
 * With a SmartCaptcha site key in the settings, "get code" first shows the invisible captcha page of the stand;
 * the token that page hands back lets the code request through.
 */
@RunWith(RobolectricTestRunner::class)
class CaptchaJobTest {
    /**
     * The static screen graph is cleared before AppLaunch so that this launch builds a fresh one
     * instead of reusing a graph left by an earlier test.
     */
    private val app = run {
        AppComponentRegistry.screenComponent = null
        // If the server data lacks this exact substring, replace changes nothing, the site key
        // stays as it was and the wait for the captcha fails.
        AppLaunch(serverData = TourServer.readData().replace("\"smart_captcha\":{\"key\":\"\"", "\"smart_captcha\":{\"key\":\"site-1\""))
    }

    @After
    fun close() = app.close()

    @Test
    fun captchaTokenFromTheCaptchaPageLetsTheCodeRequestThrough() {
        app.start().showAuthDialog()
        val sheet = app.waitFor("the sign-in sheet") {
            app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) as? AuthBottomSheetFragment
        }
        val signIn = app.waitFor("the phone page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The field takes the ten digits without the country code, while the server records the
        // code under +79005554437.
        signIn.binding.etPhone.input!!.setText("9005554437")
        signIn.binding.btnAuth.performClick()

        val captcha = app.waitFor("the captcha") {
            signIn.childFragmentManager.findFragmentByTag("SmartCaptchaDialog") as? SmartCaptchaDialog
        }
        val web = app.waitFor("the captcha page") { captcha.view?.findViewById<WebView>(R.id.webViewCaptcha) }
        val page = shadowOf(web)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/smartcaptcha?sitekey=site-1"))
        // Checking here proves the captcha stands between the tap and the code request.
        assertNull("no code before the captcha", app.server.issuedCode("+79005554437"))

        // The captcha page's script hands its token to the app.
        (page.getJavascriptInterface("NativeClient") as CaptchaJsBridge).onGetToken("captcha-token")

        app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthEnterCodeFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        // The code now exists, and the only step since the check above is the token handed to the
        // bridge.
        assertNotNull(app.server.issuedCode("+79005554437"))
    }
}
