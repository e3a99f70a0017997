/*
 * Wraps the platform trust manager so that server chains it rejects are still accepted when
 * SslPinningManager finds them signed up to a pinned key. Client checks and accepted issuers pass
 * straight through.
 */
package app.security

import com.ub.utils.LogUtils

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class PinnedTrustManager(
    private val defaultTrustManager: X509TrustManager,
    private val sslPinningManager: SslPinningManager,
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        defaultTrustManager.checkClientTrusted(chain, authType)

    // A chain rejected by the platform is still accepted when it is signed up to a pinned key.
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            // A null chain cannot be checked against pins.
            if (chain != null && sslPinningManager.isChainPinned(chain)) {
                LogUtils.d("PinnedTrustManager", "Chain trusted via SSL Pinning fallback (likely Минцифры root)")
                return
            }
            // Any chain the pin check does not accept keeps the platform's original exception.
            throw e
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        defaultTrustManager.acceptedIssuers
}
