/*
 * Runs the sign-in step of the auth bottom sheet, where the user types a phone number or an email
 * and a captcha guards the login request. Input changes go to the text watchers, and Enter, Done
 * or the login button send the presenter to captcha verification. The captcha dialog is shown in
 * this fragment's child fragment manager, and its token comes back through a fragment result
 * listener that hands it to the presenter. The presenter calls back through the AuthSignInView
 * methods to show progress, field errors and page changes. The parent sheet is looked up in
 * onViewCreated, and its close button and view pager are driven from here.
 */
package com.ub.onlinetours.ui.auth.fragments

import app.di.PresentersModule
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthSignInBinding
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment2
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.SignInState
import com.ub.onlinetours.ui.main.help.models.PrivatePolicyData
import com.ub.onlinetours.ui.main.help.models.Replacements
import com.ub.onlinetours.views.inputs.InputText

import listeners.TabSelectionListener
import javax.inject.Provider as PresenterProvider
import app.listeners.ClickableLinkSpan
import views.AuthSignInView

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Hosts the sign-in form inside AuthBottomSheetFragment2 and reacts to AuthPresenter callbacks.
 */
class SignInFragment : MvpAppCompatFragment(), AuthSignInView {
    val binding: DialogAuthSignInBinding by viewBinding(DialogAuthSignInBinding::bind)

    /**
     * Null when the fragment is not hosted by AuthBottomSheetFragment2, and then every
     * parentDialog call in this class does nothing.
     */
    private var parentDialog: AuthBottomSheetFragment2? = null

    /**
     * Read right after the injector call in the presenter factory, so it must be filled there
     * first, because reading a lateinit property before it is set throws.
     */
    lateinit var provider: PresenterProvider<*>

    /**
     * Moxy runs this factory only when it needs a new presenter instance, and the presenter is
     * obtained from the injected provider.
     */
    val presenter: AuthPresenter by moxyPresenter {
        // компонент экрана создаётся при первом обращении
        if (AppComponentRegistry.screenComponent == null) {
            // The screen component is kept in a shared registry, so it is built once and then
            // reused by any later screen that asks for it.
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // Fills provider from the screen component's handlerProvider. This must happen before
        // provider.get() on the next line.
        AuthSignInFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.handlerProvider)
        provider.get() as AuthPresenter
    }

    var textInput: EditText? = null
    /**
     * слушатель изменение вводимых данных в поле телефона
     */
    private val phoneNumberChangeListener: PhoneTextWatcher2 = PhoneTextWatcher2(this)

    /**
     * слушатель изменение вводимых данных в поле email
     */
    private val emailChangeListener: AuthSignInTextWatcher = AuthSignInTextWatcher(this)
    /**
     * обработка клика на кнопку Enter
     */
    private val sendListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                // Both the keyboard Enter key and the Done action start the same captcha check as
                // the login button.
                presenter.startCaptchaVerify(true)
            }
            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_auth_sign_in, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Registers this view with the presenter again on every resume, so callbacks reach the
        // current fragment instance.
        presenter.setListener(this)
    }

    override fun onShowProgressDialog() {
        // The login button stays disabled while loading, so it cannot send a second request until
        // onHideProgressDialog turns it back on.
        binding.buttonLogin.isEnabled = false
        binding.loadingView.setLoading(true)
        binding.loadingView.showIndicator()
    }

    override fun onGetSummary(data: ProfileSummaryResponse) {

    }

    override fun onHideProgressDialog() {
        binding.buttonLogin.isEnabled = true
        binding.loadingView.hideIndicator()
        binding.loadingView.setLoading(false)
    }

    override fun updateData(state: SignInState) {
        // A null or empty error clears the field's helper and error state. Only a non-empty
        // message is shown as an error.
        if (state.emailError!=null && state.emailError.isNotEmpty()) {
            binding.inputEmail.setError(state.emailError)
        } else {
            binding.inputEmail.resetHelperAndState()
        }

        if (state.phoneError!=null && state.phoneError.isNotEmpty()) {
            binding.inputPhone.setError(state.phoneError)
        } else {
            binding.inputPhone.resetHelperAndState()
        }
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A safe cast, so a different parent leaves parentDialog null instead of throwing.
        parentDialog = parentFragment as? AuthBottomSheetFragment2

        // обработка результата каптчи
        childFragmentManager.setFragmentResultListener("SmartCaptchaRequest", viewLifecycleOwner
        ) { _, bundle ->
            val captchaToken = bundle.getString("SmartCaptchaToken") ?: ""
            // The captcha dialog is opened with ExtraScreenType 1, and only that value marks the
            // result as coming from the sign-in screen.
            val screenType = bundle.getInt("ExtraScreenType")
            val isSignInScreen = screenType == 1
            // A missing token becomes "" and is reported through showCaptchaError rather than sent
            // on as a token.
            if (captchaToken.isNotEmpty()) {
                presenter.onCaptchaTokenReceived(captchaToken, isSignInScreen)
            } else {
                presenter.showCaptchaError(isSignInScreen)
            }
        }

        // Keeps a direct reference to the phone field's EditText.
        textInput = binding.inputPhone.input

        /**
         * навешиваем слушатель на поле телефона
         */
        binding.inputPhone.input?.addTextChangedListener(phoneNumberChangeListener)
        binding.inputEmail.input?.addTextChangedListener(emailChangeListener)
        // Both fields share one editor action listener, so Enter acts the same on either tab.
        binding.inputPhone.input?.setOnEditorActionListener(sendListener)
        binding.inputEmail.input?.setOnEditorActionListener(sendListener)


        // применяем маску к полю ввода телефона
        InputText.applyInputMask(binding.inputPhone, "([000]) [000]-[00]-[00]")

        // Обработка и расстановка подчеркивания для пользовательского соглашения и политики конфиденциальности
        val privatePolicyTextView = binding.textView
        // Each policy text view is hidden when the presenter returns null data or empty text.
        val policyData = presenter.privatePolicy
        configurePrivacyPolicyAndRules(policyData, { item ->
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(item.url)))
        }, privatePolicyTextView)

        // Обработка и расстановка подчеркивания для пользовательского соглашения и политики конфиденциальности для каптчи
        val captchaPolicyTextView = binding.textView13
        val captchaPolicyData = presenter.captchaPolicy
        configurePrivacyPolicyAndRules(captchaPolicyData, { item ->
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(item.url)))
        }, captchaPolicyTextView)

        // Добавление вкладок
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = "По телефону" })
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = "По почте" })
        // The tabs are added before the selection listener, so adding them does not pass through
        // TabSelectionListener.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(1, this))


        // Order per tap: start SMS consent, clear the old login error, then request captcha
        // verification.
        binding.buttonLogin.setOnClickListener {
            presenter.startSmsConsent()
            presenter.clearLoginError()
            presenter.startCaptchaVerify(true)
        }
        // The parent's ivAc button clears presenter state before dismissing the sheet. This is
        // only wired when the parent and its view exist.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.ivAc)?.apply {
            setOnClickListener {
                presenter.clearState()
                parentDialog?.dismiss()
            }
        }

        // Hides the parent sheet's ivCloseCart icon while this page is set up.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.ivCloseCart)?.apply {
            visibility = View.GONE
        }
    }

    override fun launchSmsConsentIntent(intent: Intent) {

    }

    /**
     * Показ каптчи, для этого создаем диалоговое окно
     */
    override fun onShowCaptcha() {
        // Shown in childFragmentManager, which is the same manager where onViewCreated listens for
        // the "SmartCaptchaRequest" result.
        SmartCaptchaDialog().apply {
            arguments = bundleOf(
                "ExtraScreenType" to 1
            )
        }.show(childFragmentManager, "SmartCaptchaDialog")
    }

    companion object {
        const val TAG: String = "SignInFragment"
    }

    override fun updateFavoritesCounter(counter: Int) {

    }

    private fun configurePrivacyPolicyAndRules(
        data: PrivatePolicyData?,
        onClick: (Replacements) -> Unit,
        textView: TextView
    ) {
        // Shows the text view only when text is non-empty. When it falls back to the plain-text
        // branches, the text appears without a link.
        if (data!=null && data.text!=null && data.text.isNotEmpty()) {
            if (data.replacements!=null && data.replacements.isNotEmpty()) {
                val fullText = data.text
                // Only the first replacement is used, and any later entries are ignored.
                val subText = data.replacements[0].text
                if (fullText != null && subText != null) {
                    val mask = data.replacements[0].mask
                    if (mask != null) {
                        // Example: text "Accept {r}" with mask "{r}" and replacement "terms" gives
                        // "Accept terms". indexOf then finds start 7 and end 12.
                        val formattedText = fullText.replace(mask, subText)

                        val spannableString = SpannableString(formattedText)
                        // indexOf takes the first match, so if the replacement word already
                        // appears earlier in the text, the span lands on that earlier match.
                        val startIndex = formattedText.indexOf(subText)
                        val endIndex = startIndex + subText.length
                        val context = textView.context

                        // Устанавливаем цвет текста
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.bottomNavActiveDay
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Устанавливаем обработчик кликов
                        val clickableSpan = ClickableLinkSpan({ onClick(data.replacements[0]) }, context, 0)
                        // The colour span and the click span cover the same range, so the
                        // highlighted word is exactly the tappable one.
                        spannableString.setSpan(
                            clickableSpan,
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        textView.text = spannableString
                        // LinkMovementMethod is needed for the ClickableLinkSpan to receive taps.
                        // Without it the colored word is not clickable.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        textView.text = data.text
                    }
                } else {
                    textView.text = data.text
                }
            } else {
                textView.text = data.text
            }
            // Reached for any non-empty text, whether or not the link replacement was applied.
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    override fun onConfirmCode() {
    }

    override fun onBlockCode() {
    }

    override fun onResendCode() {

    }

    override fun onAlreadyRegistered() {
        // Switches the parent pager to page 1 without a scroll animation. onCodeResended does the
        // same with page 2.
        parentDialog?.viewPager?.setCurrentItem(1, false)
    }

    override fun onCodeResended() {
        parentDialog?.viewPager?.setCurrentItem(2, false)
    }
}
