/*
 * Runs the code-entry step of the auth dialog as a Moxy view. The presenter pushes AuthState into
 * updateData, which fills the header, contact text, resend timer, error label and OTP field. OTP
 * edits, resend, back and close actions go back to the presenter. The fragment writes into views
 * of its parent AuthDialog and reports success or resend through that dialog's parent fragment
 * manager. Captcha and SMS consent results come back through a child fragment result listener and
 * an activity result launcher. The presenter listener is attached in onResume and cleared in
 * onDestroy.
 */
package com.ub.onlinetours.ui.auth.fragments

import app.di.PresentersModule
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthEnterCodeBinding
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.ui.auth.AuthDialog
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.AuthState
import com.ub.onlinetours.ui.main.MainActivity
import javax.inject.Provider as a_2
import models.AuthType
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import views.AuthView

class EnterCodeFragment3 : MvpAppCompatFragment(), AuthView {

    companion object {
        const val TAG = "EnterCodeFragment"
    }

    /**
     * Only the members injector call inside the presenter factory below assigns this.
     */
    lateinit var provider: a_2<AuthPresenter>

    val binding: DialogAuthEnterCodeBinding by viewBinding(DialogAuthEnterCodeBinding::bind)
    /**
     * moxyPresenter runs this factory only when it needs a new presenter. The first run builds the
     * screen component that later runs reuse.
     */
    val presenter by moxyPresenter {
        // Компонент создаётся при первом обращении
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        // The injection must run before provider.get(). provider is lateinit, so reading it first
        // throws UninitializedPropertyAccessException. The component is built once and cached in
        // AppComponentRegistry.screenComponent for later calls.
        AuthEnterCodeFragment_MembersInjector.injectProvider(this, AppComponentRegistry.screenComponent!!.authPresenterProvider)
        provider.get()
    }

    /**
     * Stays null when the fragment is not hosted by an AuthDialog, and every safe call on it is
     * then skipped.
     */
    private var parentDialog: AuthDialog? = null

    // Последнее значение OTP, которое мы видели ИЗ СОСТОЯНИЯ. Нужен для defensive clear.
    private var lastOtpFromState: String? = null

    // --- SMS Retriever API Launcher ---
    private val smsConsentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled consent prompt, or a result without data, never reaches the presenter.
            // The message itself can still be null if the extra is absent.
            val data: Intent? = result.data
            if (data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // Передаем СЫРОЕ сообщение ВСЕГДА, если ResultCode OK
                presenter.onSmsMessage(message)
            }
        }
    }

    // --- AuthView Implementation ---
    override fun launchSmsConsentIntent(intent: Intent) {
        // A request that arrives while the fragment is detached or below STARTED is dropped, not
        // queued.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            smsConsentLauncher.launch(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The viewBinding delegate binds to this inflated view, so this layout must contain every
        // view that binding reads.
        return inflater.inflate(R.layout.f_enter_code_01, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with setListener(this) in onResume so the presenter drops its reference to this
        // view.
        presenter.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog = parentFragment as? AuthDialog

        binding.otpView.b?.requestFocus()

        // Handles the result of SmartCaptchaDialog in the child manager. A missing token becomes
        // an empty string and is reported as a captcha error. onShowCaptcha sends ExtraScreenType
        // 2, so the flag is false on that path.
        childFragmentManager.setFragmentResultListener("SmartCaptchaRequest",
            viewLifecycleOwner) { _, bundle ->
            val token = bundle.getString("SmartCaptchaToken") ?: ""
            binding.preloader.visibility = View.GONE
            val isScreenTypeOne = bundle.getInt("ExtraScreenType") == 1
            if (token.isNotEmpty()) {
                presenter.onCaptchaTokenReceived(token, isScreenTypeOne)
            } else {
                presenter.showCaptchaError(isScreenTypeOne)
            }
        }

        parentDialog?.view?.findViewById<AppCompatImageView?>(R.id.rightIcon)
            ?.setOnClickListener {
                // Close resets the presenter state first, then dismisses the whole parent dialog.
                presenter.clearState()
                parentDialog?.dismiss()
            }

        binding.otpView.setOtpListener { presenter.onChangeOtp(it) }

        parentDialog?.view?.findViewById<AppCompatImageView?>(R.id.leftIcon)?.visibility = View.VISIBLE
        parentDialog?.view?.findViewById<AppCompatImageView?>(R.id.leftIcon)
            ?.setOnClickListener {
                // Back clears the code in both the presenter and the field, then jumps the pager
                // to its first page without animation.
                presenter.clearCode()
                binding.otpView.setOTP("")
                parentDialog?.getViewPager()?.setCurrentItem(0, false)
            }
    }

    override fun onShowProgressDialog() {
        binding.checkText.visibility = View.VISIBLE
        binding.repeat.visibility = View.GONE
        binding.shimmer.showShimmer(true)
        binding.shimmer.startShimmer()
    }

    override fun onHideProgressDialog() {
        binding.checkText.visibility = View.GONE
        binding.repeat.visibility = View.VISIBLE
        binding.shimmer.showShimmer(false)
        binding.shimmer.hideShimmer()
    }

    override fun onConfirmCode() {
        // Sends an empty bundle under ON_SUCCESS_AUTH to whatever listens on the dialog's parent
        // manager.
        parentDialog?.parentFragmentManager?.setFragmentResult("ON_SUCCESS_AUTH", bundleOf())
    }

    override fun onResendCode() {
        // Locks the OTP field before signalling ON_RESEND.
        binding.otpView.setLock(true)
        parentDialog?.parentFragmentManager?.setFragmentResult("ON_RESEND", bundleOf())
    }

    override fun onBlockCode() {}
    override fun onAlreadyRegistered() {}
    override fun onCodeResended() {}

    override fun onResume() {
        super.onResume()
        presenter.setListener(this)
        // Runs on every resume, after the listener is reattached.
        presenter.actualize()
    }

    override fun onShowCaptcha() {
        binding.preloader.visibility = View.VISIBLE
        val dialog = SmartCaptchaDialog()
        dialog.arguments = bundleOf(
            "ExtraScreenType" to 2
        )
        dialog.show(childFragmentManager, "SmartCaptchaDialog")
    }

    override fun updateFavoritesCounter(count: Int) {}

    /**
     * requireActivity is cast without a check, so a host that is not MainActivity throws here. A
     * null count is shown as 0.
     */
    override fun onGetSummary(data: ProfileSummaryResponse) {
        (requireActivity() as MainActivity).updateFavoriteCounter(data.favoriteCount ?: 0)
    }

    override fun updateData(auth: AuthState) {
        // Only PHONE picks the phone strings. Every other AuthType gets the email header, title
        // and contact.
        parentDialog?.view
            ?.findViewById<TextView?>(R.id.header)?.text = getString(
                if (auth.type == AuthType.PHONE) R.string.enter_code_new_phone_header
                else R.string.enter_code_new_email_header
            )

        binding.goBackTitle.text = getString(
            if (auth.type == AuthType.PHONE) R.string.go_back_to_enter_phone_title
            else R.string.go_back_to_enter_email_title
        )
        binding.contactText.text = when(auth.type) {
            AuthType.PHONE -> auth.phone
            else -> auth.email
        }

        val timer = auth.resendTimer
        // For example, resendTimer 30 shows the countdown in gray with no click handler. At 0 or
        // below the label becomes clickable and starts captcha verification with false.
        if(timer > 0) {
            binding.repeat.text = getString(R.string.enter_code_timer, timer.toString())
            binding.repeat.setTextColor(resources.getColor(R.color.gray_60, requireContext().theme))
            binding.repeat.setOnClickListener(null)
        } else {
            binding.repeat.text = getString(R.string.enter_code_resend_code_button_title)
            binding.repeat.setTextColor(resources.getColor(R.color.gray_90, requireContext().theme))
            binding.repeat.setOnClickListener {
                presenter.startCaptchaVerify(false)
            }
        }

        // --- ОБРАБОТКА ОШИБОК ---
        if (!auth.error.isNullOrEmpty()) {
            // Only non-empty error text fills and shows the label. Otherwise the text is emptied
            // while the label's visibility is left as it was.
            binding.errorLabel.text = auth.error
            binding.errorLabel.visibility = View.VISIBLE
            binding.otpView.d()
        } else {
            binding.errorLabel.text = ""
            binding.otpView.c()
        }

        val newOtp = auth.otp

        // Логика применения изменений OTP
        if (!newOtp.isNullOrEmpty()) {
            // Если пришел НЕПУСТОЙ OTP
            // Устанавливаем его ТОЛЬКО если он ИЗМЕНИЛСЯ по сравнению с ПРЕДЫДУЩИМ состоянием
            if (newOtp != lastOtpFromState) {
                // For example, two states with otp "1234" write the field once. Typing does not
                // change lastOtpFromState, so a repeated identical state will not overwrite what
                // the user typed.
                lastOtpFromState = newOtp // Обновляем наше "последнее значение из состояния"
                binding.otpView.setOTP(newOtp)
            }
            // Если newOtp == lastOtpFromState, то ничего не делаем
        } else {
            // Если пришел ПУСТОЙ OTP из СОСТОЯНИЯ
            // Сбрасываем поле, ТОЛЬКО ЕСЛИ последнее значение из состояния НЕ ПУСТОЕ.
            if (lastOtpFromState?.isNotEmpty() == true) {
                // For example, last "1234" and a new null otp clear the field and store "". A
                // further empty state then does nothing, so digits typed after that are kept.
                lastOtpFromState = ""
                binding.otpView.setOTP("")
            }
            // Если lastOtpFromState пустой или null, ничего не делаем.
        }
    }
}
