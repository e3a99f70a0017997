package com.ub.onlinetours.ui.main.profile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.google.android.play.core.appupdate.c_2
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangeEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangePhoneOrEmailFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** H7: a signed-in user without an e-mail adds one from the profile, confirming it with the code the server sent. */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ContactChangeJobTest {
    private val app = run { c_2.c = null; AppLaunch() }
    private val user = app.server.store.users.getValue(1)

    init {
        val session = synchronized(app.server.store) {
            user.email = null
            app.server.store.signIn(user)
        }
        app.preferences.edit().putString("PREF_TOKEN", session["authentication_token"] as String).commit()
    }

    @After
    fun close() = app.close()

    @Test
    fun addEmailFromTheProfileConfirmsItWithTheSentCode() {
        app.start()
        app.switchTab(R.id.menu_profile)
        val profile = app.current<ProfileHolderFragment>()
        val email = app.waitFor("the profile") {
            profile.view?.findViewById<TextView>(R.id.block_flight_time)?.takeIf { it.text.toString() == "Электронная почта" }
        }
        // The user taps the "add e-mail" link in the contact row.
        (email.text as Spanned).getSpans(0, email.text.length, ClickableSpan::class.java).single().onClick(email)

        val sheet = app.waitFor("the add/change sheet") {
            app.main.supportFragmentManager.findFragmentByTag("AuthBottomSheetFragment") as? AuthBottomSheetFragment
        }
        val form = app.waitFor("the e-mail page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AddChangePhoneOrEmailFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        form.binding.etEmail.input!!.setText("new.mail@example.com")
        form.binding.btnAuth.performClick()
        val code = app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AddChangeEnterCodeFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 1 }
        }
        code.binding.otpTextView.setOTP(app.server.issuedCode("new.mail@example.com")!!)

        app.waitFor("the e-mail stored") { synchronized(app.server.store) { user.email == "new.mail@example.com" } }
        app.waitFor("the profile shows it") { profile.view?.findViewById<TextView>(R.id.block_flight_time)?.text?.toString() == "new.mail@example.com" }
    }
}
