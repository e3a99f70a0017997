/*
 * Requests a code for the presenter, either as a first request shown with a loading flag or as a
 * resend that clears the old code error and notifies the listener first. The request runs on the
 * IO dispatcher. On an HTTP failure, the error body is parsed with Moshi into a RequestOTPResponse
 * and its title goes to the phone or email error.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun AddChangePresenter.resendCodeRequest(isResend: Boolean) {
    coroutineScope {
        try {
            // Only a first request toggles isLoading, and the finally block checks the same
            // condition so a resend never clears a flag it did not set.
            if (!isResend) signInState = signInState.copy(isLoading = true)
            else {
                signInState = signInState.copy(codeError = "")
                listener?.onResendCode()
            }
            // Requests the code for the phone or e-mail, keeps its change token and moves to the
            // code step.
            withContext(Dispatchers.IO) {
                SendCodeContinuation(this@resendCodeRequest).invoke(this)
            }
        } catch (e: Exception) {
            LogUtils.e("AddChangePresenter", e.message, e)
            if (e is HttpException) {
                val response = withContext(Dispatchers.IO) {
                    e.response()?.errorBody()?.string()?.let {
                        getMoshi().adapter(
                            RequestOTPResponse::class.java
                        )
                            .fromJson(it)
                    }
                }
                // The first detail title is preferred over the top-level title. With no body or no
                // title, the field error is set to an empty string.
                var errorTitle =
                    response?.error?.details?.firstOrNull()?.title ?: response?.error?.title ?: ""
                if (signInState.mergeType == app.digest.LoginType.PHONE) {
                    signInState = signInState.copy(phoneError = errorTitle)
                } else {
                    signInState = signInState.copy(emailError = errorTitle)
                }
            }
        } finally {
            if (!isResend) signInState = signInState.copy(isLoading = false)
        }
    }
}
