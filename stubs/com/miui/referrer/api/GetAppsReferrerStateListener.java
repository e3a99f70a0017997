// Stand-in for the listener interface of Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer),
// which no registry here serves. The AppsFlyer SDK implements it in a class that the JVM's verifier loads when the SDK
// starts; the library's client class stays absent, so the SDK finds no GetApps store, as on a phone without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
