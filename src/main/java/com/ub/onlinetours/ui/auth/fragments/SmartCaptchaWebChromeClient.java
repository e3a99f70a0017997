/*
 * Logs each JavaScript console message's text, line and source at debug level under the
 * SmartCaptchaDialog tag; a null message logs null for all three.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.ub.utils.LogUtils;

public final class SmartCaptchaWebChromeClient extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        LogUtils.Companion.d("SmartCaptchaDialog", "JS Console: " + (message != null ? message.message() : null) + " (line: " + (message != null ? Integer.valueOf(message.lineNumber()) : null) + ", source: " + (message != null ? message.sourceId() : null) + ")");
        // Returning true reports the message as handled.
        return true;
    }

}
