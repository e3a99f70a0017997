/*
 * Tracks the SMS consent receiver and whether it is registered; stop unregisters it from the
 * context.
 */
package com.ub.onlinetours.di.manager.smsauth

import android.content.Context
import com.ub.utils.LogUtils

class SmsAuthManagerImpl(
    val context: Context
) : SmsAuthManager {


    var receiver: SmsConsentReceiver? = null
    var isReceiverRegistered = false

    override fun stop() = unregisterReceiver()

    fun unregisterReceiver() {
        receiver?.let {
            if (isReceiverRegistered) {
                try {
                    context.unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                    LogUtils.e("SMS_AUTH", "Receiver was not registered", e)
                } finally {
                    // Runs even if unregistering throws, so flag and reference are both cleared
                    // and a repeated stop does nothing.
                    isReceiverRegistered = false
                    receiver = null
                }
            }
        }
    }
}
