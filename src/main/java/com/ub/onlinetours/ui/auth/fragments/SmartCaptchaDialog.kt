/*
 * Shows the SmartCaptcha page in a full-screen, transparent WebView dialog and returns the outcome
 * as the "SmartCaptchaRequest" fragment result. CaptchaJsBridge, exposed to the page as
 * NativeClient, reports a token, a hidden challenge or a visible one. A missing site key, a cancel
 * and a hidden challenge all finish with an empty token. The result also echoes the
 * "ExtraScreenType" argument.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.di.component.AppComponentRegistry
import app.ui.binding2.ContainerBinding
import com.ub.onlinetours.R
import com.ub.utils.LogUtils

/** The captcha page's WebView, the content of this dialog's binding. */
internal val ContainerBinding.webViewCaptcha: WebView
    get() = content as WebView

class SmartCaptchaDialog: DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the WebView is not held once the view
     * is gone.
     */
    var binding: ContainerBinding? = null
    private var screenType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_smart_captcha, container, false) as ViewGroup
        val binding = ContainerBinding(root, root.findViewById<WebView>(R.id.webViewCaptcha)!!, 0)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the site-key check, so even the early finish echoes the screen type;
        // defaults to 0 when absent.
        screenType = arguments?.getInt("ExtraScreenType", 0) ?: 0
        val appComponent = AppComponentRegistry.appComponent
        val preferenceService = appComponent.preferenceServiceProvider.get() as app.prefs.PreferenceService
        val siteKey = preferenceService.getSmartCaptchaKey()

        // A null or empty key finishes at once with an empty token, and the page is never loaded.
        if (siteKey.isNullOrEmpty()) {
            LogUtils.e("SmartCaptchaDialog", "SmartCaptcha siteKey is missing. Closing dialog.")
            finishWithToken("")
            return
        }

        val binding = binding as ContainerBinding

        binding.webViewCaptcha.setBackgroundColor(Color.TRANSPARENT)
        binding.webViewCaptcha.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webViewCaptcha.settings.javaScriptEnabled = true
        // JavaScript has to be enabled for the page to call the bridge, which it reaches under the
        // name NativeClient.
        binding.webViewCaptcha.addJavascriptInterface(CaptchaJsBridge(this), "NativeClient")
        binding.webViewCaptcha.webChromeClient = SmartCaptchaWebChromeClient()
        binding.webViewCaptcha.webViewClient = SmartCaptchaWebViewClient(this)

        val host = preferenceService.getCurrentStage().baseUrl
        // Built from the current stage's base URL; "&test=true" is appended when PREF_TEST_CAPTCHA
        // is true.
        val url = "$host/smartcaptcha?sitekey=$siteKey&invisible=true&hideShield=true"
        val testParam = "&test=true"
        val prefs = preferenceService.getPreferences()
        val isTest = prefs.getBoolean("PREF_TEST_CAPTCHA", false)
        binding.webViewCaptcha.loadUrl(if (isTest) url + testParam else url)
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-screen, transparent, undimmed and edge-to-edge, so only the
        // captcha page is visible.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            navigationBarColor = Color.TRANSPARENT
            isNavigationBarContrastEnforced = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel counts as failure, so the caller gets an empty token.
        finishWithToken("")
    }

    fun finishWithToken(token: String) {
        // Sets the result before dismissing; callers pass an empty token on failure.
        setFragmentResult(
            "SmartCaptchaRequest",
            bundleOf(
                "SmartCaptchaToken" to token,
                "ExtraScreenType" to screenType
            )
        )
        dismiss()
    }
}
