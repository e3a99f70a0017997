/*
 * Runs the Galvenor authorization on the IO dispatcher while the presenter shows loading. It turns
 * a failure into a code error for the view. Every exception is logged. Only an HttpException has
 * its error body parsed, to pick a message and possibly block code entry; other failures leave
 * codeError empty. The finally block clears isLoading whether the call succeeds, fails or is
 * cancelled.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun AuthPresenter.requestCodeCoroutine2() {
        try {
            try {
                // codeError is reset so that a message from an earlier attempt does not stay on
                // screen during the retry.
                signInState = signInState.copy(
                    isLoading = true,
                    codeError = "",
                )

                withContext(Dispatchers.IO) {
                    galvenorAuthorizeCoroutine(this@requestCodeCoroutine2)
                }
            } catch (e: Exception) {
                LogUtils.e("AuthPresenter", e.message, e)

                if (e is HttpException) {
                    val error: RequestOTPResponse? = withContext(Dispatchers.IO) {
                        parseResendErrorContinuation(e)
                    }
                    // Takes the first detail's title, else the top-level title, else "".
                    val text = error?.error?.details?.firstOrNull()?.title ?: error?.error?.title ?: ""
                    signInState = signInState.copy(
                        codeError = text
                    )

                    // Only otp_invalid_sign_in blocks code entry; other codes just show the text.
                    when (error?.error?.code) {
                        "otp_invalid_sign_in" -> {
                            listener?.onBlockCode()
                        }
                    }
                }
            }
        } finally {
            signInState = signInState.copy(
                isLoading = false
            )
        }

    }
