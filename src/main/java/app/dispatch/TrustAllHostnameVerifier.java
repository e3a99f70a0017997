/*
 * Checks a hostname by passing it and the session to HttpsURLConnection's default verifier and
 * returning that verifier's answer unchanged.
 */
package app.dispatch;

import com.ub.onlinetours.OnlineToursApp;

import java.lang.ref.WeakReference;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        WeakReference appRef = OnlineToursApp.instanceRef;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
