/*
 * Handles WebView TLS errors by proceeding only when the presented certificate matches the pinned
 * set. Otherwise it reports a pinning failure for pinned or stage hosts before falling through to
 * default handling. The pinning manager is taken lazily from the app component, so the registry
 * must be ready before the first SSL error arrives.
 */
package app.account

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ub.utils.LogUtils
import app.errors.ErrorHandler
import app.security.SslPinningManager
import app.di.component.AppComponentRegistry
import app.security.SslPinningMode

open class PinnedWebViewClient : WebViewClient() {
    /**
     * Resolved on first use, then reused for every later error on this client.
     */
    private val pinningConfig by lazy { AppComponentRegistry.appComponent.sslPinningManagerProvider.get() as SslPinningManager }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Falls back to the page URL, then to an empty string, so host parsing always gets input;
        // an unparsable URL yields an empty host.
        val urlString = error?.url ?: view?.url ?: ""
        val host = try {
            android.net.Uri.parse(urlString).host ?: ""
        } catch (e: Exception) {
            ""
        }

        val cert = error?.certificate
        var isFallback = false

        if (cert != null) {
            val bundle = android.net.http.SslCertificate.saveState(cert)
            // The encoded certificate is read from the saved bundle; when the bytes are absent, a
            // private field is read by reflection instead, and any failure leaves x509 null.
            val certBytes = bundle.getByteArray("x509-certificate")
            val x509 = try {
                if (certBytes != null) {
                    java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(certBytes.inputStream()) as? java.security.cert.X509Certificate
                } else {
                    val field = cert.javaClass.getDeclaredField("mX509Certificate")
                    field.isAccessible = true
                    field.get(cert) as? java.security.cert.X509Certificate
                }
            } catch (e: Exception) {
                null
            }

            // Only this one certificate is checked, passed as a one-element chain.
            if (x509 != null && pinningConfig.isChainPinned(arrayOf(x509))) {
                isFallback = true
            }
        }

        if (isFallback) {
            LogUtils.d("PinnedWebViewClient", "WebView SSL Error ignored due to known fallback certificate for $host")
            handler?.proceed()
            return
        }

        val mode = pinningConfig.preferenceService.getSslPinningMode()
        // Matching is exact or by subdomain suffix: with pinned host example.com, api.example.com
        // matches but badexample.com does not.
        if (mode != SslPinningMode.DISABLED) {
            val currentHost = host.lowercase(java.util.Locale.ROOT)
            val stageBaseUrl = pinningConfig.preferenceService.getCurrentStage().baseUrl
            val stageHost = try {
                android.net.Uri.parse(stageBaseUrl).host?.lowercase(java.util.Locale.ROOT)
            } catch (e: Exception) {
                null
            }

            val isPinnedHost = pinningConfig.pinnedHosts.any { h -> currentHost == h || currentHost.endsWith(".$h") }
            val isStageHost = stageHost != null && (currentHost == stageHost || currentHost.endsWith(".$stageHost"))

            if (isPinnedHost || isStageHost) {
                LogUtils.e("PinnedWebViewClient", "SSL Pinning failure for $host")
                
                // Reported by the exception handler in its own coroutine
                (AppComponentRegistry.appComponent.exceptionHandlerProvider.get() as ErrorHandler).reportSslPinningFailure()
            }
        }
        // Every path that does not proceed reaches here, reported or not, and the default handling
        // cancels the load.
        super.onReceivedSslError(view, handler, error)
    }
}
