/*
 * Receives the SMS Retriever broadcast and acts on its status: on success it takes the consent
 * intent from the extras and passes it to onConsentIntent, and on timeout it calls onTimeout.
 * Other actions, missing extras or status, other status codes and a null consent intent are all
 * ignored.
 */
package com.ub.onlinetours.di.manager.smsauth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver(
    private val onConsentIntent: (Intent) -> Unit,
    private val onTimeout: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status = extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The class loader is set before reading the Intent parcelable so the nested
                    // Intent can be unparceled.
                    extras.classLoader = Intent::class.java.classLoader
                    // API 33 and up use the typed getParcelable; older versions only have the
                    // deprecated untyped one.
                    val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }
                    consentIntent?.let {
                        onConsentIntent(it)
                    }
                }

                CommonStatusCodes.TIMEOUT -> {
                    onTimeout()
                }
            }
        }
    }
}
