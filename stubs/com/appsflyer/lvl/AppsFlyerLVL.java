// Stand-in for AppsFlyer's optional License Verification Library (com.appsflyer:lvl), which no registry here
// serves and which the AppsFlyer SDK loads when it logs an event. Like any licence server stand-in, it always
// refuses: the listener gets a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence service"));
    }
}
