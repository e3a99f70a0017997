/*
 * Ends the SmartCaptchaDialog with an empty token when the main frame fails to load, whether from
 * a network error or an HTTP error status, logging the cause first.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ub.utils.LogUtils;

public final class SmartCaptchaWebViewClient extends WebViewClient {

    public final SmartCaptchaDialog dialog;

    public SmartCaptchaWebViewClient(SmartCaptchaDialog captchaDialog) {
        this.dialog = captchaDialog;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Subresource failures and null requests are ignored, so only a failing main page closes
        // the dialog.
        if (request != null && request.isForMainFrame()) {
            LogUtils.Companion.e("SmartCaptchaDialog", "WebView Error: " + (error != null ? error.getDescription() : null) + " (code: " + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ")");
            dialog.finishWithToken("");
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        if (request != null && request.isForMainFrame()) {
            // Both failure paths pass the same argument to finishWithToken; only this log line
            // tells them apart.
            LogUtils.Companion.e("SmartCaptchaDialog", "HTTP Error: " + (response != null ? Integer.valueOf(response.getStatusCode()) : null));
            dialog.finishWithToken("");
        }
    }

}
