package com.ub.onlinetours.ui.main.profile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.ub.onlinetours.AppLaunch
import com.ub.onlinetours.R
import com.ub.onlinetours.signIn
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.MergeBottomSheetFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangeMergeRequiredFragment
import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangeEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.AddChangePhoneOrEmailFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-in user without an e-mail adds one from the profile, confirming it with the code the server sent;
 * an e-mail that another account owns leads to merging that account in.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ContactChangeJobTest {
    private val app = AppLaunch()
    private val user = app.signIn().also { synchronized(app.server.store) { it.email = null } }

    @After
    fun close() = app.close()

    /**
     * Opens the add-e-mail page from the profile's contact row, sends [address], enters the code sent to it (or
     * [wrong] one that differs from it). With [tapAgain] the user taps the button a second time while the first
     * request still runs (the server has sent the code).
     */
    private fun addEmail(address: String, wrong: Boolean = false, tapAgain: Boolean = false): Pair<ProfileHolderFragment, AuthBottomSheetFragment> {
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
        form.binding.etEmail.input!!.setText(address)
        form.binding.btnAuth.performClick()
        if (tapAgain) {
            app.waitFor("the code sent") { app.server.issuedCode(address) }
            form.binding.btnAuth.performClick()
        }
        val code = app.waitFor("the code page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AddChangeEnterCodeFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 1 }
        }
        val sent = app.server.issuedCode(address)!!
        code.binding.otpTextView.setOTP(if (!wrong) sent else if (sent == "000000") "111111" else "000000")
        return profile to sheet
    }

    @Test
    fun addEmailFromTheProfileConfirmsItWithTheSentCode() {
        val (profile, _) = addEmail("new.mail@example.com")

        app.waitFor("the e-mail stored") { synchronized(app.server.store) { user.email == "new.mail@example.com" } }
        app.waitFor("the profile shows it") { profile.view?.findViewById<TextView>(R.id.block_flight_time)?.text?.toString() == "new.mail@example.com" }
    }

    /** A second tap while the code is requested keeps the running request: the code page opens and confirms. */
    @Test
    fun aSecondTapWhileTheCodeIsRequestedStillLeadsToTheCodePage() {
        addEmail("new.mail@example.com", tapAgain = true)

        app.waitFor("the e-mail stored") { synchronized(app.server.store) { user.email == "new.mail@example.com" } }
    }

    @Test
    fun aWrongCodeShowsTheServersReasonAndLeavesTheContactUnchanged() {
        val (_, sheet) = addEmail("typo.mail@example.com", wrong = true)

        val page = sheet.childFragmentManager.fragments.filterIsInstance<AddChangeEnterCodeFragment>().single()
        app.waitFor("the reason under the code") { page.binding.errorLabel.takeIf { it.isShown }?.text?.toString() == "Неверный код" }
        assertEquals(null, synchronized(app.server.store) { user.email })
        assertEquals(1, sheet.viewPager.currentItem)
    }

    @Test
    fun anEmailOfAnotherAccountMergesThatAccountIn() {
        val other = "anna.smirnova@example.com"
        val (_, sheet) = addEmail(other)

        val required = app.waitFor("the merge-required page") {
            sheet.childFragmentManager.fragments.filterIsInstance<AddChangeMergeRequiredFragment>().firstOrNull()
                ?.takeIf { it.isResumed && sheet.viewPager.currentItem == 2 }
        }
        required.requireView().findViewById<android.view.View>(R.id.btn_auth)!!.performClick()
        // Back on the profile, the e-mail waits for the merge: the profile asks, the user agrees.
        val ask = app.waitFor("the merge dialog") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val merge = app.waitFor("the merge sheet") {
            app.main.supportFragmentManager.fragments.filterIsInstance<MergeBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val code = app.waitFor("the merge code page") {
            merge.childFragmentManager.fragments.filterIsInstance<MergeEnterCodeFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        val sent = app.waitFor("the merge code") { app.server.issuedCode(other) }
        code.binding.otpTextView.setOTP(sent)

        app.waitFor("the accounts merged") { synchronized(app.server.store) { 2 !in app.server.store.users } }
        assertEquals(other, user.email)
    }
}
