/*
 * UI-thread captcha action: kind 0 finishes the dialog with an empty token, and any other kind
 * shows the WebView.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.view.View

class CaptchaRunnable(
    private val dialog: SmartCaptchaDialog,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dialog.finishWithToken("")
            else -> dialog.binding!!.webViewCaptcha.visibility = View.VISIBLE
        }
    }
}
