/*
 * Steers navigation in the payment WebView and reports load outcomes back to
 * PaymentWebViewFragment. Finished and failed loads hide the fragment's progress dialog and errors
 * are logged. Bank-app schemes and other non-web main-frame links go to external apps through
 * ACTION_VIEW, while http(s) main-frame links are loaded again in the same view. Each override
 * calls its PinnedWebViewClient super first.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.net.toUri
import app.account.PinnedWebViewClient
import com.ub.utils.LogUtils

internal class PaymentWebViewClient(
    private val fragment: PaymentWebViewFragment
) : PinnedWebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideProgressDialog()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        super.onReceivedError(view, request, error)
        fragment.hideProgressDialog()
        LogUtils.e("PaymentWebViewFragment", error.description.toString())
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only a 403 status is logged, and HTTP errors do not hide the progress dialog.
        if (errorResponse?.statusCode == 403) {
            LogUtils.e("PaymentWebViewFragment", "403 Forbidden error intercepted")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // When the fragment is detached the method falls to the final return true, which blocks
        // every load.
        if (fragment.isAdded && fragment.context != null) {
            val urlString = request?.url.toString()

            // Bank app links are handed to the installed bank app
            if ("alfabank".equals(request?.url?.scheme, ignoreCase = true) ||
                "sberpay".equals(request?.url?.scheme, ignoreCase = true)
            ) {
                val intent = Intent(Intent.ACTION_VIEW, request?.url).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    /* ignore */
                }
                // Returns true even when no app handled the link, so the WebView never tries to
                // load that scheme itself.
                return true
            }
            if (urlString.startsWith("http://") || urlString.startsWith("https://")) {
                // Main-frame web links are reloaded through loadUrl; subframe requests return
                // false so the WebView loads them normally.
                if (request?.isForMainFrame == true) {
                    view?.loadUrl(urlString)
                    return true
                }
                return false
            }

            // Non-web links in subframes are not opened; they are blocked by the final return
            // true.
            if (request != null && request.isForMainFrame) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, urlString.toUri())
                    view?.stopLoading()
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    // Covers a missing handler app and any other launch failure by showing the
                    // fragment's dialog.
                    fragment.context?.let { fragment.showDialog(it) }
                    LogUtils.e("PaymentWebViewFragment", e.message, e)
                    view?.stopLoading()
                }
            }
        }
        return true
    }
}
