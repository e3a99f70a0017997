/*
 * Drives one page of the auth bottom sheet where the user enters a phone number or email to add or
 * change. The ADD_CHANGE_TYPE argument picks which input is shown, and ADD_CHANGE_PREFILL sets
 * what it starts with. The send button and the keyboard action both end in requestCode(false) on
 * the shared AddChangePresenter, and each field also has a text watcher. The presenter answers
 * through the VerificationCodeView callbacks: progress toggles the button and shimmer, updateData
 * shows field errors, and onGetCode moves the parent pager to page 1. parentDialog is set only in
 * onViewCreated, so pager and header calls made before that do nothing.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.digest.LoginType
import app.auth.view.VerificationCodeView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAddChangePhoneOrEmailBinding
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter
import com.ub.onlinetours.ui.auth.presenters.AddChangeState
import com.ub.onlinetours.views.inputs.InputText
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AddChangePhoneOrEmailFragment : MvpAppCompatFragment(), VerificationCodeView {
    companion object {
        const val TAG = "SignInFragment"

        /**
         * Static wrappers forward to the instance; the view argument is ignored.
         */
        @JvmStatic
        fun onRequestCodeClick(fragment: AddChangePhoneOrEmailFragment, view: View) = fragment.presenter.requestCode(false)

        @JvmStatic
        fun onClearClick(fragment: AddChangePhoneOrEmailFragment, view: View) = fragment.onClearClick()

        @JvmStatic
        fun onSendEditorAction(fragment: AddChangePhoneOrEmailFragment, view: TextView, code: Int, event: KeyEvent?) =
            fragment.sendListener.onEditorAction(view, code, event)
    }

    val binding by viewBinding(DialogAddChangePhoneOrEmailBinding::bind)

    @Inject
    lateinit var provider: Provider<*>

    /**
     * The factory runs when Moxy needs a presenter: it injects the provider from the screen
     * component, then casts the result, since the provider is untyped.
     */
    val presenter: AddChangePresenter by moxyPresenter {
        // The screen component is created lazily from the app component; it hands every page the
        // sheet's presenter.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        AddChangePhoneOrEmailFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.addChangePresenterProvider)
        provider.get() as AddChangePresenter
    }
    private var parentDialog: AuthBottomSheetFragment? = null
    var textInput: EditText? = null
    private val emailChangeListener = AddChangePhoneOrEmailTextWatcher(this)
    private val phoneNumberChangeListener = PhoneTextWatcher(this)
    /**
     * The Enter key or IME Done sends the request; returning false leaves the action unconsumed,
     * so the default editor handling still runs.
     */
    private val sendListener = TextView.OnEditorActionListener { view, code, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || code == EditorInfo.IME_ACTION_DONE)
            presenter.requestCode(false)
        false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_add_change_phone_or_email, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }

    /**
     * Page 1 of the sheet's pager follows a code request; the switch is not animated, and nothing
     * happens if the parent is not an AuthBottomSheetFragment.
     */
    override fun onGetCode() {
        parentDialog?.viewPager?.setCurrentItem(1, false)
    }

    override fun onHideProgressDialog() {
        binding.btnAuth.isEnabled = true
        binding.shimmerFlTourView.hideShimmer()
        binding.shimmerFlTourView.stopShimmer()
    }

    /**
     * Registering on each resume keeps the presenter pointed at this view after the view has been
     * recreated.
     */
    override fun onResume() {
        super.onResume()
        presenter.setListener(this)
    }

    /**
     * Disabling the button while the shimmer runs blocks repeat requests until
     * onHideProgressDialog enables it again.
     */
    override fun onShowProgressDialog() {
        binding.btnAuth.isEnabled = false
        binding.shimmerFlTourView.startShimmer()
        binding.shimmerFlTourView.showShimmer(true)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog = parentFragment as? AuthBottomSheetFragment
        presenter.updateOtpType(LoginType.findByName(arguments?.getString("ADD_CHANGE_TYPE")))
        val emailInput = binding.etEmail.input
        val phoneInput = binding.etPhone.input
        // textInput always refers to the phone field, even when the email field is the visible
        // one.
        textInput = phoneInput

        binding.etPhone.setMask("([000]) [000]-[00]-[00]")
        // Both fields are emptied before the prefill, so text left in a reused view does not mix
        // with the argument value.
        binding.etEmail.clearFocus()
        binding.etPhone.clearFocus()
        emailInput?.text?.clear()
        phoneInput?.text?.clear()


        val argumentType =
            LoginType.findByName(arguments?.getString("ADD_CHANGE_TYPE"))

        if (argumentType == LoginType.PHONE) {
            // Example: "+7 (912) 345-67-89" loses the leading +7, then its spaces, brackets and
            // hyphens, leaving "9123456789" for the mask; a missing argument leaves the field
            // empty.
            var prefill = arguments?.getString("ADD_CHANGE_PREFILL") ?: ""
            if (prefill.isNotEmpty())  // Заполняем поле номером с отрезанным префиксом +7 или 8
                prefill = prefill.replace("^\\+7|^8".toRegex(), "")
                    .replace("[ ()\\-*]".toRegex(), "")
            phoneInput?.setText(prefill)
            binding.etEmail.visibility = View.GONE
            binding.etPhone.visibility = View.VISIBLE
            parentDialog?.view?.findViewById<TextView>(R.id.title)
                ?.text = getString(R.string.add_phone_label)
            binding.textView14.text = getString(R.string.enter_phone_descr)
        } else {
            emailInput?.setText(arguments?.getString("ADD_CHANGE_PREFILL") ?: "")
            binding.etEmail.visibility = View.VISIBLE
            binding.etPhone.visibility = View.GONE
            parentDialog?.view?.findViewById<TextView>(R.id.title)
                ?.text = getString(R.string.add_email_label)
            binding.textView14.text = getString(R.string.enter_email_descr)
        }
        // The watchers are attached after setText, so the prefill itself does not reach them; only
        // later edits do.
        emailInput?.addTextChangedListener(emailChangeListener)
        phoneInput?.addTextChangedListener(phoneNumberChangeListener)
        phoneInput?.setOnEditorActionListener(sendListener)
        emailInput?.setOnEditorActionListener(sendListener)
        binding.btnAuth.setOnClickListener {
            presenter.requestCode(false)
        }
        // The sheet's back icon clears presenter state and closes the sheet, and its clear icon is
        // hidden on this page.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener { onClearClick() }
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.clear)?.isVisible = false
    }

    private fun onClearClick() {
        presenter.clearState()
        parentDialog?.dismiss()
    }

    /**
     * This and the other empty callbacks below ignore the presenter's block, confirm, resend,
     * favorites and merge events on this page.
     */
    override fun onBlockCode() {
    }

    override fun onConfirmCode(code: String?) {
    }

    override fun onResendCode() {
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    /**
     * Each field is updated on every call, whether it is visible or not: a non-empty error is
     * shown, while null or empty clears the error and helper state.
     */
    override fun updateData(state: AddChangeState) {
        if (!state.emailError.isNullOrEmpty()) {
            binding.etEmail.setError(state.emailError)
        } else {
            binding.etEmail.resetHelperAndState()
        }
        if (!state.phoneError.isNullOrEmpty()) {
            binding.etPhone.setError(state.phoneError)
        } else {
            binding.etPhone.resetHelperAndState()
        }
    }

    override fun onMerge() {
    }
}
