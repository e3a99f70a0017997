/*
 * Clears the code error, tells the listener, requests a new code on the IO dispatcher, then calls
 * resendCodeRetry on Main.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthPresenter.resendCode() {
    try {
        signInState = signInState.copy(codeError = "")
        listener?.onResendCode()
        withContext(Dispatchers.IO) {
            phoneRequest(this)
        }
        withContext(Dispatchers.Main) {
            resendCodeRetry()
        }
    } catch (e: Exception) {
        // Any exception is only logged.
        LogUtils.e("AuthPresenter", e.message, e)
    } finally {
        // The request token is dropped after success or failure.
        signInState = signInState.copy(requestToken = null)
    }
}
