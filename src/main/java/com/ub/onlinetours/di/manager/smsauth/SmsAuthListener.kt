/*
 * One callback receives both outcomes of a Play Services task: the success result, or the failure
 * exception after it is logged, so the callback must tell them apart by type.
 */
package com.ub.onlinetours.di.manager.smsauth

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.ub.utils.LogUtils

class SmsAuthListener(
    private val classId: Int,
    private val function: (Any?) -> Unit
) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        when (classId) {
            0 -> function.invoke(result)
            else -> function.invoke(result)

        }
    }

    override fun onFailure(exception: Exception) {
        LogUtils.e("SMS_AUTH", "Failed to start SmsUserConsent", exception)
        function.invoke(exception)
    }

}
