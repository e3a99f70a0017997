package com.ub.onlinetours.di.manager.smsauth

import android.content.Context
import com.ub.utils.LogUtils

class SmsAuthManagerImpl(
    private val context: Context
) : SmsAuthManager {


    private var smsConsentReceiver: SmsConsentReceiver? = null
    private var isReceiverRegistered = false

    fun unregisterReceiver() {
        smsConsentReceiver?.let {
            if (isReceiverRegistered) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is only logged.
                try {
                    context.unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                    LogUtils.e("SMS_AUTH", "Receiver was not registered", e)
                } finally {
                    isReceiverRegistered = false
                    smsConsentReceiver = null
                }
            }
        }
    }
}
