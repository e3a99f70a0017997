/*
 * Code-entry step of the account merge flow, hosted inside a MergeBottomSheetFragment. The Moxy
 * presenter pushes MergeState into updateData, which picks phone or email wording, shows errors
 * and starts the countdown once. The OTP view hands completed codes back through chCode. The
 * presenter listener is attached in onResume and detached in onDestroy. Outcomes reach the parent
 * dialog's fragment manager as "ON_SUCCESS_MERGE" or "ON_RESEND" results.
 */
package com.ub.onlinetours.ui.auth.fragments

import app.di.PresentersModule
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthEnterCodeBinding
import com.ub.onlinetours.ui.auth.MergeBottomSheetFragment
import com.ub.onlinetours.ui.auth.presenters.MergePresenter
import com.ub.onlinetours.ui.auth.presenters.MergeState
import app.digest.LoginType
import javax.inject.Inject
import com.ub.onlinetours.views.otp.OTPListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.auth.view.ConfirmCodeView

class MergeEnterCodeFragment : MvpAppCompatFragment(), ConfirmCodeView {

    // <editor-fold desc="Variables">
    val binding: DialogAuthEnterCodeBinding by viewBinding(DialogAuthEnterCodeBinding::bind)

    /**
     * Null when the parent is not a MergeBottomSheetFragment; every parent-view lookup and result
     * call below is then skipped.
     */
    private var parentDialog: MergeBottomSheetFragment? = null

    @Inject
    lateinit var provider: Provider<MergePresenter>

    // Builds the merge component once, then injects the provider that creates the presenter
    val presenter: MergePresenter by moxyPresenter {
        // The screen component is kept in the shared registry, so it is built only on first use
        // and reused by later calls.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val component = AppComponentRegistry.screenComponent!!
        // The provider has to be injected before provider.get() on the next line, or reading the
        // lateinit property would throw.
        MergeEnterCodeFragment_MembersInjector.injectProvider(this, component.mergePresenterProvider)
        provider.get()
    }

    private val timerDuration: Long = 60 * 1000L //1000L = 1sec
    private val timerInterval: Long = 1 * 1000L //1000L = 1sec

    /**
     * Started from updateData, and cancelled on confirmation and in onDestroy.
     */
    private val countDownTimer = MergeEnterCodeTimer(this)
    @JvmField
    var timerIsOn = false
    // </editor-fold>

    // <editor-fold desc="Overridden Functions">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_auth_enter_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog = parentFragment as? MergeBottomSheetFragment

        binding.otpTextView.let {
            // The first OTP input may be null; when it exists, it gets focus so typing can start
            // at once.
            it.otpChildEditText?.requestFocus()
        }

        // The back button in the parent dialog clears the presenter state and then dismisses the
        // dialog.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.btn_left)?.setOnClickListener {
            presenter.clearState()
            parentDialog?.dismiss()
        }
        binding.otpTextView.setOtpListener(object : OTPListener {
            override fun onOTPComplete(otp: String) = presenter.chCode(otp)

            override fun onInteractionListener() {}
        })
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.iv_logo)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the presenter its view is gone and removes the parent manager's
        // "ON_SUCCESS_MERGE_COMPLETE" listener.
        presenter.onDestroy()

        parentFragmentManager.clearFragmentResultListener("ON_SUCCESS_MERGE_COMPLETE")
    }

    override fun onResume() {
        super.onResume()
        // The listener is set first, so it is already in place when actualize runs.
        presenter.setListener(this)
        presenter.actualize()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        // Detaches from the presenter, matching the attach in onResume.
        presenter.setListener(null)
    }

    override fun updateData(state: MergeState) {
        // PHONE logins get the SMS wording and any other type gets the email wording; for example,
        // an EMAIL login shows state.email in the contact field.
        parentDialog?.view?.findViewById<TextView>(R.id.tv_header)?.text =
            if (state.loginType == LoginType.PHONE)
                getString(R.string.activate_code_photo_title)
            else
                getString(R.string.activate_code_title)

        binding.contactLabel.text =
            if(state.loginType == LoginType.PHONE)
                getString(R.string.activate_code_photo_sms_sent)
            else
                getString(R.string.activate_code_emailed)

        binding.contact.text = if (state.loginType == LoginType.PHONE) state.phone else state.email

        // A non-empty error starts the countdown only while timerIsOn is false, then shows the
        // message and marks the OTP field.
        if (state.error != null && state.error.isNotEmpty()) {
            if (!timerIsOn) {
                countDownTimer.start()
                timerIsOn = true
            }
            binding.errorLabel.let {
                it.text = state.error
                it.visibility = View.VISIBLE
            }

            binding.otpTextView.let {
                it.showError()
            }
        } else {
            // Only the text is cleared; the label keeps whatever visibility the error branch gave
            // it.
            binding.errorLabel.text = ""

            binding.otpTextView.let {
                it.resetState()
            }
        }

        // An empty code in the state also wipes the digits already typed.
        if (state.code.isEmpty()) {
            binding.otpTextView.setOTP("")
        }
    }

    override fun updateFavoritesCounter(count: Int) {}

    override fun onShowProgressDialog() {
        // While checking, the resend control is replaced by the check text and the shimmer runs;
        // onHideProgressDialog reverses each change.
        binding.checkText.visibility = View.VISIBLE
        binding.repeat.visibility = View.GONE
        binding.shimmerFlTourView.showShimmer(true)
        binding.shimmerFlTourView.startShimmer()
    }

    override fun onHideProgressDialog() {
        binding.checkText.visibility = View.GONE
        binding.repeat.visibility = View.VISIBLE
        binding.shimmerFlTourView.showShimmer(false)
        binding.shimmerFlTourView.hideShimmer()
    }

    override fun onConfirmCode() {
        // Stops the countdown, then sends an empty "ON_SUCCESS_MERGE" result to the parent
        // dialog's owner.
        countDownTimer.cancel()
        parentDialog?.let {
            it.parentFragmentManager.setFragmentResult("ON_SUCCESS_MERGE", bundleOf())
        }
    }

    override fun onBlockCode() {
        (binding.otpTextView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.otpTextView.windowToken, 0)
        binding.otpTextView.setLock(false)
    }

    override fun onResendCode() {
        // Asks the parent dialog's owner to resend by sending an empty "ON_RESEND" result.
        parentDialog?.let {
            it.parentFragmentManager.setFragmentResult("ON_RESEND", bundleOf())
        }
        binding.otpTextView.setLock(true)
    }
    // </editor-fold>

    companion object {
        const val TAG = "EnterCodeFragment"
    }
}
