/*
 * Relays the captcha page's JavaScript callbacks to SmartCaptchaDialog on the UI thread; a
 * callback is dropped if the dialog has no activity.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.webkit.JavascriptInterface

class CaptchaJsBridge(
    private val dialog: SmartCaptchaDialog
) {
    @JavascriptInterface
    fun onGetToken(token: String) {
        dialog.activity?.runOnUiThread { dialog.finishWithToken(token) }
    }

    @JavascriptInterface
    fun onChallengeHidden() {
        dialog.activity?.runOnUiThread(CaptchaRunnable(dialog, 0))
    }

    @JavascriptInterface
    fun onChallengeVisible() {
        dialog.activity?.runOnUiThread(CaptchaRunnable(dialog, 1))
    }
}
