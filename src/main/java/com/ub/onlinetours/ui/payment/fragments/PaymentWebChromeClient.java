/*
 * Installs one WebView hook that swallows page alerts instead of letting the WebView show them.
 */
package com.ub.onlinetours.ui.payment.fragments;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PaymentWebChromeClient extends WebChromeClient {
    // Suppresses JavaScript alerts from the loaded page.
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Cancelling resolves the pending alert so the page script can continue. Returning true
        // tells the WebView that no default dialog is needed.
        if (result != null) {
            result.cancel();
        }
        return true;
    }
}
