/*
 * Runs the sign-in page inside the auth bottom sheet, where the user enters a phone number or an
 * email. Two tabs choose which field is shown. Each edit goes to a shared AuthPresenter, and a
 * code request starts from the button or the keyboard action after captcha verification. The
 * presenter answers through the IAuthView callbacks: updateData shows field errors, the progress
 * callbacks toggle a shimmer and the button, and onShowCaptcha opens the captcha dialog, whose
 * token comes back as a child fragment result. onGetCode and onAlreadyRegistered switch the parent
 * sheet's pager, so closing and paging only work when AuthBottomSheetFragment hosts this page.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthSignInBinding
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.interfaces.IAuthView
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.SignInState
import com.ub.onlinetours.ui.main.help.models.Replacements
import com.ub.utils.SimpleTextWatcher

import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AuthSignInFragment :
    MvpAppCompatFragment(),
    IAuthView {

    /**
     * The binding wraps the view inflated in onCreateView, so it can only be used while that view
     * exists.
     */
    val binding by viewBinding(DialogAuthSignInBinding::bind)

    /**
     * Filled inside the presenter factory just before it is read; reading it earlier throws, since
     * it is lateinit.
     */
    @Inject
    lateinit var provider: Provider<*>

    val presenter by moxyPresenter {
        // The sheet's presenter: the screen component hands every page the same instance.
        if (AppComponentRegistry.screenComponent == null) {
            // The component is created once and kept in the registry, so later pages reuse it
            // until the registry is cleared elsewhere.
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // Injection must come before provider.get() on the next line, or the lateinit read fails.
        AuthSignInFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.authPresenterProvider)
        provider.get() as AuthPresenter
    }

    /**
     * Static forwarders that let outside code reach this fragment's private handlers through a
     * fragment reference.
     */
    companion object {
        @JvmStatic
        fun onStartConsentClick(fragment: AuthSignInFragment, view: View) = fragment.onStartConsentClick(view)

        @JvmStatic
        fun onCloseClick(fragment: AuthSignInFragment, view: View) = fragment.onCloseClick(view)

        @JvmStatic
        fun openReplacementUrlFirst(fragment: AuthSignInFragment, item: Replacements): Any = fragment.openReplacementUrl(item)

        /**
         * Calls the same handler as openReplacementUrlFirst.
         */
        @JvmStatic
        fun openReplacementUrlSecond(fragment: AuthSignInFragment, item: Replacements): Any = fragment.openReplacementUrl(item)

        @JvmStatic
        fun onSendAction(fragment: AuthSignInFragment, view: TextView, actionId: Int, event: KeyEvent?) =
            fragment.sendListener.onEditorAction(view, actionId, event)
    }

    /** The link opens its page. */
    private fun openReplacementUrl(item: Replacements) {
        // Builds an ACTION_VIEW intent from the replacement's url, so any app that handles that
        // URI may open it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
    }

    private fun onStartConsentClick(view: View) {
        // Starts SMS consent before the code request goes out; the first request goes through the
        // captcha when one is set.
        presenter.startSmsConsent()
        // Clears the error from an earlier attempt before the new request.
        presenter.clearLoginError()
        presenter.startCaptchaVerify(true)
    }

    private fun onCloseClick(view: View) {
        // Resets the presenter's state first; the dismiss is a no-op when the page has no parent
        // sheet.
        presenter.clearState()
        parentDialog?.dismiss()
    }

    /**
     * Set in onViewCreated; it stays null when the parent fragment is not an
     * AuthBottomSheetFragment.
     */
    var parentDialog : AuthBottomSheetFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_auth_sign_in, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-registers this view with the presenter on every resume.
        presenter.setListener(this)
    }

    /**
     * Kept so the phone watcher can rewrite the field it is attached to.
     */
    var textInput : EditText? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentDialog = parentFragment as? AuthBottomSheetFragment

        // The captcha's token (or an empty one when it failed) comes back to this page.
        childFragmentManager.setFragmentResultListener("SmartCaptchaRequest", viewLifecycleOwner) { _, bundle ->
            val token = bundle.getString("SmartCaptchaToken").orEmpty()
            // The value 1 matches the one onShowCaptcha puts in the dialog's arguments, so a
            // result from that dialog sets isSignInScreen to true.
            val isSignInScreen = bundle.getInt("ExtraScreenType") == 1
            if (token.isNotEmpty()) {
                presenter.onCaptchaTokenReceived(token, isSignInScreen)
            } else {
                presenter.showCaptchaError(isSignInScreen)
            }
        }

        // The field the phone watcher rewrites.
        textInput = binding.etPhone.input

        binding.etPhone.input?.addTextChangedListener(phoneNumberChangeListener)
        binding.etEmail.input?.addTextChangedListener(emailChangeListener)
        // Both fields share one editor-action listener, so the keyboard action starts the same
        // captcha request on either tab.
        binding.etPhone.input?.setOnEditorActionListener(sendListener)
        binding.etEmail.input?.setOnEditorActionListener(sendListener)

        binding.etPhone.setMask("([000]) [000]-[00]-[00]")

        val privatePolicy = presenter.getPrivatePolicy()

        val clickHandler: (Replacements) -> Unit = { openReplacementUrl(it) }

        if (privatePolicy != null) {
            // Only the first replacement is used; any others are ignored.
            if (privatePolicy.replacements?.isNotEmpty() == true) {
                val fullText = privatePolicy.text
                val replaceValue = privatePolicy.replacements!![0]
                val txtPP = replaceValue.text
                if (fullText != null && txtPP != null) {
                    if (replaceValue.mask != null) {
                        val convertText = fullText.replace(
                            replaceValue.mask!!,
                            txtPP,
                        )
                        binding.root.context.let {
                            val coloredText = SpannableString(convertText)
                            val startPos = convertText.indexOf(txtPP)
                            val endPos = startPos + txtPP.length
                            coloredText.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.TextBlue
                                    )
                                ),
                                startPos,
                                endPos,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val clickListener = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    clickHandler(replaceValue)
                                }

                                // Replaces the default link look with bold, non-underlined blue
                                // text.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = ContextCompat.getColor(it, R.color.TextBlue)
                                    ds.isUnderlineText = false
                                    ds.isFakeBoldText = true
                                }
                            }
                            coloredText.setSpan(
                                clickListener,
                                startPos,
                                endPos,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            binding.textView13.text = coloredText
                            // Without LinkMovementMethod the TextView would not pass taps to the
                            // ClickableSpan.
                            binding.textView13.movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        // Whenever the link cannot be built, the policy text is shown plain.
                        binding.textView13.text = privatePolicy.text
                    }
                } else {
                    binding.textView13.text = privatePolicy.text
                }
            } else {
                binding.textView13.text = privatePolicy.text
            }
        }

        // Both tabs are added before the listener, so the automatic selection of the first tab
        // does not reach onTabSelected.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = "По телефону"
            }
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = "По почте"
            }
        )

        binding
            .tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        presenter.clearLoginError()
                        // Position 0 shows the phone field and position 1 shows the email field.
                        binding.etPhone.visibility = if (tab.position == 0) { View.VISIBLE } else { View.GONE }
                        binding.etEmail.visibility = if (tab.position == 1) { View.VISIBLE } else { View.GONE }
                        binding.etPhone.clearFocus()
                        binding.etEmail.clearFocus()
                        // The tab position is passed as the login type.
                        presenter.updateLoginType(tab.position)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        binding.btnAuth.setOnClickListener { onStartConsentClick(it) }

        // The close and back buttons live in the parent sheet's view, so they are wired only when
        // that view exists.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.closeButton)?.setOnClickListener { onCloseClick(it) }
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.backButton)?.visibility = View.GONE
    }

    override fun updateData(state: SignInState) {
        // A null or empty error clears the field's error state.
        if (state.emailError?.isNotEmpty() == true) {
            binding.etEmail.setError(state.emailError)
        } else {
            binding.etEmail.resetHelperAndState()
        }
        if (state.phoneError?.isNotEmpty() == true) {
            binding.etPhone.setError(state.phoneError)
        } else {
            binding.etPhone.resetHelperAndState()
        }
    }

    override fun launchSmsConsentIntent(intent: Intent) {
    }

    override fun onGetCode() {
        // Jumps without animation to pager page 2.
        parentDialog?.viewPager?.setCurrentItem(2,false)
    }

    override fun onAlreadyRegistered() {
        // Jumps without animation to pager page 1.
        parentDialog?.viewPager?.setCurrentItem(1,false)
    }

    override fun onGetSummary(data: ProfileSummaryResponse) {
    }

    override fun onShowCaptcha() {
        // Shown on childFragmentManager, the same manager the result listener in onViewCreated
        // uses, so the token comes back to this page.
        SmartCaptchaDialog().apply {
            arguments = bundleOf("ExtraScreenType" to 1)
        }.show(childFragmentManager, "SmartCaptchaDialog")
    }

    override fun onCodeResended() {
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onConfirmCode() {
    }

    override fun onResendCode() {
    }

    override fun onBlockCode() {
    }

    override fun onShowProgressDialog() {
        // The button stays disabled while the shimmer runs and is enabled again in
        // onHideProgressDialog.
        binding.btnAuth.isEnabled = false
        binding.shimmerFlTourView.showShimmer(true)
        binding.shimmerFlTourView.startShimmer()
    }

    override fun onHideProgressDialog() {
        binding.btnAuth.isEnabled = true
        binding.shimmerFlTourView.stopShimmer()
        binding.shimmerFlTourView.showShimmer(false)
    }

    // Strips a leading "+7" or "8" country prefix from the typed phone number
    private val phoneNumberChangeListener = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, "+79001234567" becomes "9001234567", and so does "89001234567".
            val phone = s
                ?.toString()
                ?.replace("^\\+7|^8".toRegex(), "")
                ?.let {
                    if (it != s.toString()) {
                        // The watcher is detached while setText runs, so the rewrite does not call
                        // onTextChanged again.
                        textInput?.removeTextChangedListener(this)
                        textInput?.setText(it)
                        // The cursor is moved to the end, because setText would otherwise leave it
                        // at the start.
                        textInput?.setSelection(it.length)
                        textInput?.addTextChangedListener(this)
                    }
                    return@let it
                }
                ?: ""
            // The presenter always gets the text without its prefix, or an empty string when the
            // text is null.
            presenter.updatePhone(phone)
        }
    }

    private val emailChangeListener = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text is sent as an empty string.
            presenter.updateEmail(s?.toString().orEmpty())
        }
    }

    private val sendListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.startCaptchaVerify(true)
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return@OnEditorActionListener false
        }
}
