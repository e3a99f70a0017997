/*
 * Handles this page's navigation and the captcha round trip for an already-registered account.
 * btnAuth and the clear icon return to pager page 0, while btnAuth2 clears the referral and asks
 * the presenter to start captcha verification. When the presenter calls onShowCaptcha, a
 * SmartCaptchaDialog is shown in childFragmentManager. Its result comes back through the
 * SmartCaptchaRequest listener registered in onViewCreated, which passes the token on or stops
 * loading. onGetCode and onCodeResended move the pager to page 2, and the back icon clears
 * presenter state and dismisses the sheet.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di.PresentersModule
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthAlredyRegBinding
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.ui.auth.AuthBottomSheetFragment
import com.ub.onlinetours.ui.auth.interfaces.IAuthView
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.auth.presenters.SignInState as AuthState
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Page of the AuthBottomSheetFragment pager shown for an already-registered account. It leads
 * back to page 0 or through a captcha.
 */
class AuthAlreadyRegisteredFragment : MvpAppCompatFragment(), IAuthView {

    /**
     * Static wrappers forward to the private handlers.
     */
    companion object {
        const val TAG = "SignInFragment"

        @JvmStatic
        fun onPrevPageClick(fragment: AuthAlreadyRegisteredFragment, v: View) = fragment.onPrevPageClick(v)

        @JvmStatic
        fun onResetClick(fragment: AuthAlreadyRegisteredFragment, v: View) = fragment.onResetClick(v)

        @JvmStatic
        fun onBackClick(fragment: AuthAlreadyRegisteredFragment, v: View) = fragment.onBackClick(v)

        @JvmStatic
        fun onCaptchaClick(fragment: AuthAlreadyRegisteredFragment, v: View) = fragment.onCaptchaClick(v)
    }

    private val binding by viewBinding(DialogAuthAlredyRegBinding::bind)

    @Inject
    lateinit var provider: Provider<*>
    /**
     * This factory sets provider directly from the screen component instead of injecting it, then
     * casts the untyped result.
     */
    private val presenter: AuthPresenter by moxyPresenter {
        // The screen component is created lazily from the app component; it hands every page the
        // sheet's presenter.
        if (AppComponentRegistry.screenComponent == null) {
            AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
        }
        provider = AppComponentRegistry.screenComponent!!.authPresenterProvider
        provider.get() as AuthPresenter
    }
    private var parentDialog: AuthBottomSheetFragment? = null

    private fun onCaptchaClick(v: View) {
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    private fun onBackClick(v: View) {
        presenter.clearState()
        parentDialog?.dismiss()
    }

    /**
     * A missing or empty token stops loading. Otherwise the token goes to the presenter with
     * catchType true only when ExtraScreenType is 1, as onShowCaptcha sets it; a missing
     * ExtraScreenType reads as 0, giving false.
     */
    private fun onCaptchaResult(key: String, result: Bundle) {
        val response= result.getString("SmartCaptchaToken") ?: ""
        val type = result.getInt("ExtraScreenType")
        val catchType = type == 1
        if (response.isNotEmpty()) {
            presenter.onCaptchaTokenReceived(response, catchType)
        } else {
            presenter.stopLoading()
        }
    }

    private fun onPrevPageClick(v: View) {
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    /**
     * The referral is cleared before captcha verification starts.
     */
    private fun onResetClick(v: View) {
        presenter.clearReferral()
        presenter.startCaptchaVerify(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_auth_alredy_reg, container, false)

    override fun onAlreadyRegistered() {
        parentDialog?.viewPager?.setCurrentItem(0, false)
    }

    override fun onResume() {
        super.onResume()
        // The presenter's pair fills the two texts, first then second, and is read again on every
        // resume before the view registers as listener.
        binding.textView15.text = presenter.getRefScreenInfo().first
        binding.textView16.text = presenter.getRefScreenInfo().second
        presenter.setListener(this)
    }

    /**
     * The button is disabled while the shimmer runs and is enabled again here.
     */
    override fun onHideProgressDialog() {
        binding.btnAuth.isEnabled = true
        binding.shimmerFlTourView.stopShimmer()
        binding.shimmerFlTourView.hideShimmer()
    }

    override fun onShowCaptcha() {
        // Showing the dialog in childFragmentManager lets its result reach the listener set in
        // onViewCreated; onCaptchaResult checks for the ExtraScreenType value of 1 set here.
        SmartCaptchaDialog()
            .apply {
                arguments = bundleOf(
                    "ExtraScreenType" to 1
                )
            }
            .show(childFragmentManager, "SmartCaptchaDialog")
    }

    override fun onShowProgressDialog() {
        binding.btnAuth.isEnabled = false
        binding.shimmerFlTourView.showShimmer(true)
        binding.shimmerFlTourView.startShimmer()
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog = parentFragment as? AuthBottomSheetFragment
        binding.btnAuth.setOnClickListener {
            onPrevPageClick(it)
        }
        binding.btnAuth2.setOnClickListener {
            onResetClick(it)
        }
        // The listener is tied to viewLifecycleOwner, so it is removed with the view, and results
        // are delivered only while that view is at least started.
        childFragmentManager.setFragmentResultListener(
            "SmartCaptchaRequest",
            viewLifecycleOwner
        ) { key, result ->
            onCaptchaResult(key, result)
        }
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            onBackClick(it)
        }
        // On this page the clear icon is shown and, like btnAuth, returns to page 0.
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.clear)?.isVisible = true
        parentDialog?.view?.findViewById<AppCompatImageView>(R.id.clear)?.setOnClickListener {
            onCaptchaClick(it)
        }

    }

    /**
     * The empty callbacks ignore these presenter events on this page.
     */
    override fun onResendCode() {
    }

    /**
     * A received code is handled like a resend and moves the pager to page 2.
     */
    override fun onGetCode() = onCodeResended()

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun updateData(state: AuthState) {
    }

    override fun onGetSummary(data: ProfileSummaryResponse) {
    }

    override fun launchSmsConsentIntent(intent: Intent) {
    }

    override fun onConfirmCode() {
    }

    override fun onBlockCode() {
    }

    override fun onCodeResended() {
        parentDialog?.viewPager?.setCurrentItem(2, false)
    }
}
