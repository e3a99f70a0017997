/*
 * Shows the code-entry page of the auth bottom sheet for adding or changing a phone or email, and
 * passes the typed code to an AddChangePresenter. The presenter answers through the
 * VerificationCodeView callbacks. updateData redraws labels and errors, the progress callbacks
 * toggle a shimmer, and onConfirmCode and onResendCode post fragment results or switch the parent
 * dialog's pager. The fragment is the presenter's listener from onResume until onDestroy. The
 * first code error starts a countdown timer, and timerIsOn stops it from being restarted while it
 * runs.
 */
package com.ub.onlinetours.ui.auth.fragments

import app.di.PresentersModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.digest.LoginType
import app.auth.view.VerificationCodeView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthEnterCodeBinding
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.auth.presenters.AddChangeState
import javax.inject.Provider
import javax.inject.Inject
import com.ub.onlinetours.views.otp.OTPListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AddChangeEnterCodeFragment : MvpAppCompatFragment(),
    VerificationCodeView {
    companion object {
        const val TAG = "EnterCodeFragment"

        /**
         * These static click entry points take the fragment and the clicked view. They ignore the
         * view and forward to the private handlers.
         */
        @JvmStatic
        fun onCloseClick(fragment: AddChangeEnterCodeFragment, view: View) = fragment.onCloseClick()

        @JvmStatic
        fun onBackClick(fragment: AddChangeEnterCodeFragment, view: View) = fragment.onBackClick()
    }

    val binding by viewBinding(DialogAuthEnterCodeBinding::bind)

    private var parentDialog: AuthBottomSheetFragment? = null

    /**
     * The screen component is stored in AppComponentRegistry and shared, so it is built only when
     * none exists yet. The injector call must run before provider.get(), because provider is
     * lateinit and reading it earlier throws.
     */
    val presenter by moxyPresenter {
        // The auth component is created lazily from the app component on first use
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        val component = AppComponentRegistry.screenComponent!!
        AddChangeEnterCodeFragment_MembersInjector.injectProvider(this, component.addChangePresenterProvider)
        provider.get() as AddChangePresenter
    }

    @Inject
    lateinit var provider: Provider<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_auth_enter_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentDialog is null when the host is not an AuthBottomSheetFragment, and every later
        // call on it is then skipped.
        parentDialog = parentFragment as? AuthBottomSheetFragment
        binding.otpTextView.firstInput?.requestFocus()

        // Restores any code saved under the "text" key, or starts with an empty field.
        val text = savedInstanceState?.getString("text") ?: ""
        binding.otpTextView.setOTP(text)
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.close)?.setOnClickListener { onCloseClick() }
        binding.otpTextView.setOtpListener(object : OTPListener {
            override fun onOTPComplete(otp: String) {
                // The code is stored in the presenter before sending, so sendCode uses the value
                // just completed.
                presenter.updateCode(otp)
                presenter.sendCode()
            }

            override fun onInteractionListener() {}
        })
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.visibility = View.VISIBLE
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener { onBackClick() }
    }

    private fun onCloseClick() {
        presenter.clearState()
        parentDialog?.dismiss()
    }

    private fun onBackClick() {
        // Resetting timerIsOn lets the next code error start the timer again. The presenter's code
        // and the field are cleared before the pager jumps back to page 0 without animation.
        countDownTimer.cancel()
        timerIsOn = false
        presenter.clearCode()
        binding.otpTextView.setOTP("")
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    override fun onResume() {
        super.onResume()
        // The listener is set before actualize, so this fragment is already registered when the
        // presenter is refreshed.
        presenter.setListener(this)
        presenter.actualize()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        presenter.setListener(null)
    }

    override fun updateFavoritesCounter(count: Int) {

    }

    override fun updateData(state: AddChangeState) {
        parentDialog?.view?.findViewById<TextView>(R.id.title)
            ?.text = if (state.mergeType == LoginType.PHONE) getString(R.string.add_phone) else getString(R.string.add_email)

        binding.contactLabel.text =
            getString(if (state.mergeType == LoginType.PHONE) R.string.add_change_phone_description3 else R.string.add_change_phone_description4)

        binding.contact.text = if (state.mergeType == LoginType.PHONE) state.phone else state.email

        if (state.codeError?.isNotEmpty() == true) {
            // While the timer runs, a second error only updates the message and does not restart
            // the timer.
            if (!timerIsOn) {
                timerIsOn = true
                countDownTimer.start()
            }
            binding.errorLabel.text = state.codeError
            binding.errorLabel.visibility = View.VISIBLE
            binding.otpTextView.showError()
        } else {
            binding.errorLabel.text = ""
            binding.otpTextView.hideError()
        }

        // Only an empty code clears the field. A null code leaves the typed digits in place.
        if (state.code?.isEmpty() == true) {
            binding.otpTextView.setOTP("")
        }
    }

    override fun onShowProgressDialog() {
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

    override fun onGetCode() {

    }

    override fun onBlockCode() {

    }

    override fun onConfirmCode(mergeType: String?) {
        countDownTimer.cancel()
        timerIsOn = false
        // "changed" reports success to the parent and "merge_required" opens the pager's third
        // page. Any other value only stops the timer.
        if(mergeType == "changed"){
            parentDialog?.setFragmentResult("ON_SUCCESS_ADD_CHANGE", bundleOf())
        }
        if(mergeType == "merge_required"){
            parentDialog?.viewPager?.setCurrentItem(2, false)
        }
    }

    override fun onMerge() {

    }

    override fun onResendCode() {
        // Locks the input and tells the parent, through an ON_RESEND result, to handle the resend.
        binding.otpTextView.setLock(true)
        parentDialog?.setFragmentResult("ON_RESEND", bundleOf())
    }

    @JvmField
    var timerIsOn = false

    private val timerDuration: Long = 60000 // 60 секунд
    private val timerInterval: Long = 1000

    private val countDownTimer = AddChangeEnterCodeTimer(this)
}
