package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.ErrorOTP
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.digest.LoginType
import retrofit2.HttpException

/**
 * Sets isLoading before the request; the finally block always resets it, on success or failure.
 */
internal suspend fun AuthPresenter.signInRequest(scope: CoroutineScope) {
    try {
        signInState = signInState.copy(isLoading = true)
        withContext(Dispatchers.IO) {
            SignInPhoneCoroutine(this@signInRequest).invoke(this)
        }
        withContext(Dispatchers.Main) {
            onCodeRequested()
        }
    } catch (e: Exception) {
        LogUtils.e("AuthPresenter", e.message, e)
        // Only HTTP errors are parsed for a message; any other exception is just logged, and no
        // field error is set.
        if (e is HttpException) {
            val response: RequestOTPResponse? = withContext(Dispatchers.IO) {
                this@signInRequest.parseOtpError(e)
            }
            handleResponse(scope, response)
        }
    } finally {
        // The captcha token is cleared even after failure, so a later request never reuses it.
        signInState = signInState.copy(isLoading = false, smartCaptchaToken = null)
    }
}

/** The error body of a failed code request (ParseOtpErrorContinuation's body); null without one. */
internal fun AuthPresenter.parseOtpError(e: HttpException): RequestOTPResponse? =
    e.response()?.errorBody()?.string()?.let { getMoshi().adapter(RequestOTPResponse::class.java).fromJson(it) }

/** The referral error's title and text go to the "already registered" page (SignInErrorContinuation's body). */
internal fun AuthPresenter.signInError(response: RequestOTPResponse) {
    signInState = signInState.copy(refErrorTitle = response.error?.title, refErrorText = response.error?.detail)
}

// Errors without a detail are shown on the login field; otherwise the account is reported as already registered.
private suspend fun AuthPresenter.handleResponse(scope: CoroutineScope, response: RequestOTPResponse?) {
    val error: ErrorOTP? = response?.error
    val detail: String? = error?.detail
    if (detail != null && detail.isNotEmpty()) {
        scope.launch {
            signInError(
                response
            )
        }.join()
        listener?.onAlreadyRegistered()
        return
    }

    // The first detail's title takes precedence over the top-level title; if neither exists, ""
    // clears the field error.
    val title = error?.details?.getOrNull(0)?.title
        ?: response?.error?.title
        ?: ""

    if (signInState.loginType == LoginType.PHONE) {
        signInState = signInState.copy(phoneError = title)
    } else {
        signInState = signInState.copy(emailError = title)
    }
}
