/*
 * Shows the one-time code entry page of the sign-in bottom sheet and drives it from an MVP
 * presenter. The presenter pushes SignInState through updateData and calls the other view
 * callbacks, while user input goes back through enterCode, resendOtp, clearCode and clearState.
 * The code can come from typing, from the SMS consent screen or from state, and a 60-second
 * countdown gates the resend link. Results go out as fragment results: to the parent sheet for
 * success and resend, and in from the child captcha dialog. The presenter listener is attached in
 * onResume and detached in onDestroy.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import app.di.PresentersModule
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthEnterCodeBinding
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.enums.OTPType
import com.ub.onlinetours.ui.auth.interfaces.IAuthView
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.SignInState
import com.ub.onlinetours.ui.main.BottomNavHost
import com.ub.onlinetours.views.otp.OTPListener

import androidx.activity.result.ActivityResult
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AuthEnterCodeFragment : MvpAppCompatFragment(), IAuthView {

    private val binding by viewBinding(DialogAuthEnterCodeBinding::bind)

    /**
     * Null when the fragment is not hosted in AuthBottomSheetFragment, which turns every parent
     * view lookup and result post into a no-op.
     */
    private var parentDialog: AuthBottomSheetFragment? = null

    /**
     * Set only when updateData starts the timer after a code error and cleared in onFinish, so
     * repeated error states do not restart the countdown.
     */
    private var timerIsOn = false

    /**
     * Last code written into the field from state, used to skip rewriting the same value on every
     * state update.
     */
    private var lastOtpFromState: String? = null

    @Inject
    lateinit var provider: Provider<*>

    private val presenter by moxyPresenter {
        // The sheet's presenter: the screen component hands every page the same instance.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // Fills the injected provider from the screen component's auth presenter provider, so the
        // cast on the next line must match that provider's type.
        AuthEnterCodeFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.authPresenterProvider)
        provider.get() as AuthPresenter
    }

    companion object {
        /**
         * Static forwarders that route each event to the matching private handler or presenter
         * call.
         */
        @JvmStatic
        fun onActivityResult(fragment: AuthEnterCodeFragment, result: ActivityResult) = fragment.onConsentResult(result)

        @JvmStatic
        fun onCaptchaResult(fragment: AuthEnterCodeFragment, requestKey: String, bundle: Bundle) =
            fragment.onCaptchaResult(bundle)

        @JvmStatic
        fun onRetryCaptchaClick(fragment: AuthEnterCodeFragment, view: View) = fragment.presenter.resendOtp()

        @JvmStatic
        fun onCancelClick(fragment: AuthEnterCodeFragment, view: View) = fragment.onCancelClick()

        @JvmStatic
        fun onClearCodeClick(fragment: AuthEnterCodeFragment, view: View) = fragment.onClearCodeClick()
    }

    // Receives the result of the SMS user consent screen
    private val smsConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onConsentResult(result) }

    /**
     * Takes the first run of six digits in the consented SMS, for example "code 482913, valid 5
     * min" gives "482913", and an eight-digit run yields its first six. A cancelled result,
     * missing text or no match does nothing.
     */
    private fun onConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { text ->
                Regex("\\d{6}").find(text)?.value?.let {
                    presenter.enterCode(it)
                }
            }
        }
    }

    override fun launchSmsConsentIntent(intent: Intent) {
        // The intent is dropped unless the fragment is attached and at least started.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            smsConsentLauncher.launch(intent)
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks, for example 59400 ms left shows 59. While it runs
     * the resend link is greyed and not clickable, and on finish it turns blue and calls
     * resendOtp.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.repeat.text = getString(
                R.string.send_new_code,
                (millisUntilFinished / 1_000).toString()
            )
            binding.repeat.setTextColor(
                resources.getColor(R.color.TextDisable, requireContext().theme)
            )
            binding.repeat.setOnClickListener(null)
        }

        override fun onFinish() {
            timerIsOn = false
            binding.repeat.text = getString(R.string.send_new_code_button)
            binding.repeat.setTextColor(
                resources.getColor(R.color.TextBlue, requireContext().theme)
            )
            binding.repeat.setOnClickListener {
                presenter.resendOtp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_auth_enter_code, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownTimer.cancel()

        // Stops the presenter from calling back into views that are being torn down.
        presenter.setListener(null)
    }

    override fun onResume() {
        super.onResume()

        presenter.setListener(this)
        presenter.actualize()

        // The timer restarts from the full 60 seconds on every resume.
        countDownTimer.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentDialog = parentFragment as? AuthBottomSheetFragment

        // A new code asked through the captcha: its token (or an empty one) comes back here.
        childFragmentManager.setFragmentResultListener("SmartCaptchaRequest", viewLifecycleOwner) { _, bundle ->
            onCaptchaResult(bundle)
        }

        binding.otpTextView.otpChildEditText?.requestFocus()

        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.closeButton)?.setOnClickListener { onCancelClick() }

        binding.otpTextView.setOtpListener(object : OTPListener {
            override fun onOTPComplete(otp: String) = presenter.enterCode(otp)

            override fun onInteractionListener() {}
        })

        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backButton)?.apply {
            visibility = View.VISIBLE
        }

        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backButton)?.setOnClickListener { onClearCodeClick() }
    }

    private fun onCaptchaResult(bundle: Bundle) {
        // A missing key is treated like an empty token and ends in showCaptchaError.
        val token = bundle.getString("SmartCaptchaToken").orEmpty()
        if (token.isNotEmpty()) {
            presenter.onCaptchaTokenReceived(token, false)
        } else {
            presenter.showCaptchaError(false)
        }
    }

    private fun onCancelClick() {
        presenter.clearState()
        parentDialog?.dismiss()
    }

    private fun onClearCodeClick() {
        // Cancels the countdown, clears the code in both presenter and field, then returns the
        // sheet's pager to page 0 without animation.
        countDownTimer.cancel()
        presenter.clearCode()
        binding.otpTextView.setOTP("")
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    override fun updateData(state: SignInState) {
        parentDialog?.view?.findViewById<TextView>(R.id.textView2)?.text =
            when (state.loginType) {
                OTPType.PHONE -> {
                    getString(R.string.fragment_phone_title)
                }
                else -> {
                    getString(R.string.fragment_email_title)
                }
            }

        binding.contactLabel.text =
            if (state.loginType == OTPType.PHONE) {
                getString(R.string.contact_label_phone)
            } else {
                getString(R.string.contact_label_email)
            }
        binding.contact.text =
            if (state.loginType == OTPType.PHONE) {
                state.phone
            } else {
                state.email
            }

        // A null or empty codeError counts as no error and resets the field's error look.
        if (state.codeError != null && state.codeError!!.isNotEmpty()) {
            if (!timerIsOn) {
                countDownTimer.start()
                timerIsOn = true
            }
            binding.errorLabel.text = state.codeError!!
            binding.errorLabel.isVisible = true

            binding.otpTextView.showError()
        } else {
            binding.errorLabel.text = ""
            binding.otpTextView.resetState()
        }

        val currentOtp = state.code
        // A new non-empty code is written once. An empty or null code clears the field only if
        // something was written before, and storing "" makes later empty states skip the clear.
        if (!currentOtp.isNullOrEmpty()) {
            if (currentOtp != lastOtpFromState) {
                lastOtpFromState = currentOtp
                binding.otpTextView.setOTP(currentOtp)
            }
        } else {
            if (!lastOtpFromState.isNullOrEmpty()) {
                lastOtpFromState = ""
                binding.otpTextView.setOTP("")
            }
        }
    }

    override fun onShowProgressDialog() {
        // While checking, the check text replaces the resend link and the shimmer runs, and
        // onHideProgressDialog reverses both.
        binding.checkText.isVisible = true
        binding.repeat.isVisible = false
        binding.shimmerFlTourView.showShimmer(true)
        binding.shimmerFlTourView.startShimmer()
    }

    override fun onHideProgressDialog() {
        binding.checkText.isVisible = false
        binding.repeat.isVisible = true
        binding.shimmerFlTourView.showShimmer(false)
        binding.shimmerFlTourView.hideShimmer()
    }

    override fun onAlreadyRegistered() {
    }

    override fun onBlockCode() {
    }

    override fun onConfirmCode() {
        // Stops the countdown, then posts an empty "ON_SUCCESS_AUTH" result through the parent
        // sheet.
        countDownTimer.cancel()

        parentDialog?.let {
            it.setFragmentResult(
                "ON_SUCCESS_AUTH",
                bundleOf()
            )
        }
    }

    override fun onGetSummary(data: ProfileSummaryResponse) {
        (requireActivity() as BottomNavHost).updateFavoriteCounter(data.favoriteCount ?: 0)
    }

    override fun onGetCode() {
    }

    override fun onShowCaptcha() {
        // The result of this dialog comes back through the "SmartCaptchaRequest" listener set in
        // onViewCreated.
        SmartCaptchaDialog().apply {
            arguments = bundleOf("ExtraScreenType" to 2)
        }.show(childFragmentManager, "SmartCaptchaDialog")
    }

    override fun onCodeResended() {
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onResendCode() {
        // Locks code input before posting an empty "ON_RESEND" result through the parent sheet.
        binding.otpTextView.setLock(true)

        parentDialog?.let {
            it.setFragmentResult(
                "ON_RESEND",
                bundleOf()
            )
        }
    }
}
