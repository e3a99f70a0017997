package com.ub.onlinetours.ui.auth

import app.prefs.PreferenceService
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.fragments.AuthAlreadyRegisteredFragment
import com.ub.onlinetours.ui.auth.fragments.AuthEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AuthSignInFragment
import com.ub.onlinetours.utils.common.showAuthDialog
import com.ub.onlinetours.views.otp.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Sign-in by one-time code from the app's start: the auth gate opens the sign-in sheet over MainActivity,
 * the phone page asks the server stand-in for a code, the code page sends the code the server issued.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    // A new process has no screen graph yet; the holder is static, so one from an earlier test would keep its
    // presenters and their server.
    private var app = launch()

    private fun launch(vararg prefs: Pair<String, Any?>) = run { AppComponentRegistry.screenComponent = null; AppLaunch(*prefs) }

    @After
    fun close() = app.close()

    private val prefs get() = PreferenceService(app.app)

    private fun openSheet(): AuthBottomSheetFragment {
        app.start().showAuthDialog()
        return app.waitFor("the sign-in sheet") {
            app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) as? AuthBottomSheetFragment
        }
    }

    /** Types [phone] on the phone page and taps "get code"; returns the code page once it shows. */
    private fun requestCode(sheet: AuthBottomSheetFragment, phone: String): AuthEnterCodeFragment {
        val signIn = app.waitFor("the phone page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        signIn.binding.etPhone.input!!.setText(phone.filter(Char::isDigit).removePrefix("7"))
        signIn.binding.btnAuth.performClick()
        return app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthEnterCodeFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 2 }
        }
    }

    private fun enterCode(page: AuthEnterCodeFragment, code: String) {
        page.requireView().findViewById<OtpTextView>(R.id.otpTextView)!!.setOTP(code)
        app.idle()
    }

    @Test
    fun signInByPhoneCodeStoresTheSessionAndClosesTheSheet() {
        val page = requestCode(openSheet(), "+7 900 555-44-33")

        enterCode(page, app.server.issuedCode("+7 900 555-44-33")!!)

        app.waitFor("the session") { prefs.getToken() }
        assertEquals("+79005554433", prefs.preferences.getString("PREF_USER_AUTH", null))
        app.waitFor("the sheet to close") { app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) == null }
    }

    /** By e-mail: the second tab swaps the phone field for the e-mail one, and the code sent there signs in. */
    @Test
    fun signInByEmailCodeStoresTheSession() {
        val sheet = openSheet()
        val signIn = app.waitFor("the sign-in page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        signIn.binding.tabLayout.getTabAt(1)!!.select()
        app.idle()
        assertTrue(signIn.binding.etEmail.isShown && !signIn.binding.etPhone.isShown)
        signIn.binding.etEmail.input!!.setText("anna.smirnova@example.com")
        signIn.binding.btnAuth.performClick()
        val page = app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthEnterCodeFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 2 }
        }

        enterCode(page, app.server.issuedCode("anna.smirnova@example.com")!!)

        val token = app.waitFor("the session") { prefs.getToken() }
        assertEquals(2, synchronized(app.server.store) { app.server.store.sessions[token] })
    }

    @Test
    fun wrongCodeKeepsTheUserSignedOut() {
        val page = requestCode(openSheet(), "+7 900 555-44-34")
        val issued = app.server.issuedCode("+7 900 555-44-34")!!

        enterCode(page, if (issued == "000000") "111111" else "000000")

        val otp = page.requireView().findViewById<OtpTextView>(R.id.otpTextView)!!
        app.waitFor("the code marked wrong") { otp.otpChildEditText.isActivated }
        assertNull(prefs.getToken())
        app.waitFor("the sheet to stay") { app.main.supportFragmentManager.findFragmentByTag(AuthBottomSheetFragment.TAG) }
    }

    @Test
    fun resendAfterTheTimerIssuesANewCodeThatSignsIn() {
        val phone = "+7 900 555-44-35"
        val page = requestCode(openSheet(), phone)
        val first = app.server.issuedCode(phone)

        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS)
        page.requireView().findViewById<android.view.View>(R.id.repeat)!!.performClick()
        val second = app.waitFor("a new code") { app.server.issuedCode(phone)?.takeIf { it != first } }
        // The field, locked while the new code is asked for, takes codes again once the app has the answer.
        val otp = page.requireView().findViewById<OtpTextView>(R.id.otpTextView)!!
        app.waitFor("the answer to the resend") { otp.otpChildEditText.isEnabled }
        enterCode(page, second)

        app.waitFor("the session") { prefs.getToken() }
    }

    @Test
    fun signUpWithAReferralCodeCreditsBothAccounts() {
        app.close()
        app = launch("PREF_REF_ID" to "R1")
        val referrer = app.server.store.users.getValue(1)
        val before = referrer.miles

        enterCode(requestCode(openSheet(), "+7 900 555-44-36"), app.server.issuedCode("+7 900 555-44-36")!!)

        app.waitFor("the session") { prefs.getToken() }
        val invited = app.server.store.users.values.first { it.phone == "+79005554436" }
        assertTrue(invited.miles > 0)
        assertEquals(before + invited.miles, referrer.miles)
        assertEquals("", prefs.preferences.getString("PREF_REF_ID", ""))
    }

    /**
     * A referral sign-up with a phone that already has an account shows the "already registered" page with the
     * server's title and text; going on without the bonus asks for a plain code, which signs in and credits nobody.
     */
    @Test
    fun referralForARegisteredPhoneShowsAlreadyRegisteredPageThenSignsInWithoutBonus() {
        app.close()
        app = launch("PREF_REF_ID" to "R1")
        val referrer = app.server.store.users.getValue(1)
        val before = referrer.miles
        val sheet = openSheet()
        val signIn = app.waitFor("the phone page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        signIn.binding.etPhone.input!!.setText("9990000002")
        signIn.binding.btnAuth.performClick()

        val page = app.waitFor("the already-registered page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthAlreadyRegisteredFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 1 }
        }
        val texts = listOf(R.id.text_view15, R.id.text_view16).map { page.requireView().findViewById<android.widget.TextView>(it)!!.text.toString() }
        assertEquals(listOf("Вы уже зарегистрированы", "Бонус по приглашению получают только новые пользователи. Войдите без бонуса"), texts)
        assertNull(app.server.issuedCode("+79990000002"))

        page.requireView().findViewById<android.view.View>(R.id.btn_auth2)!!.performClick()
        val code = app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthEnterCodeFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 2 }
        }
        enterCode(code, app.server.issuedCode("+79990000002")!!)

        app.waitFor("the session") { prefs.getToken() }
        assertEquals(before, referrer.miles)
        assertEquals("", prefs.preferences.getString("PREF_REF_ID", ""))
    }

    /**
     * Once the code is sent, the code page listens for Play services' SMS broadcast; the consent prompt it hands
     * over opens, and the message that the user lets through fills in the code, which signs in.
     */
    @Test
    fun smsConsentFillsInTheCodeAndSignsIn() {
        val phone = "+7 900 555-44-37"
        requestCode(openSheet(), phone)
        val prompt = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // Play services sends the broadcast holding its SEND permission, which the receiver requires.
        shadowOf(app.app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, prompt))

        val started = app.waitFor("the consent prompt") { shadowOf(app.main).nextStartedActivityForResult }
        assertEquals(prompt.action, started.intent.action)
        shadowOf(app.main).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код ${app.server.issuedCode(phone)} для входа в приложение"))

        app.waitFor("the session") { prefs.getToken() }
    }

    /** Error path: a phone that the server refuses shows the server's reason under the field, on the same page. */
    @Test
    fun refusedPhoneShowsTheServersReasonUnderTheField() {
        val sheet = openSheet()
        val signIn = app.waitFor("the phone page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AuthSignInFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        signIn.binding.etPhone.input!!.setText("900")
        signIn.binding.btnAuth.performClick()

        app.waitFor("the reason") { app.dialogTexts().contains("Неверный номер телефона") }
        assertEquals(0, sheet.viewPager.currentItem)
    }
}
