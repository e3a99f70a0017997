/*
 * Requests a fresh code and stores the returned merge token as the change token in the presenter's
 * sign-in state. When isResend is set, the old error is cleared and the listener is told before
 * the request is made. The request and then a two-second pause both run on the IO dispatcher, so
 * the token is stored only after that pause. Any exception is logged. An HTTP error also has its
 * body parsed, and its message is written to the state's error field.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ResendCodeAction(
    private val isResend: Boolean,
    private val presenter: MergePresenter
) {
    suspend fun invoke() {
        try {
            if (isResend) {
                this.presenter.signInState = this.presenter.signInState.copy(error = "")
                this.presenter.listener?.onResendCode()
            }
            withContext(Dispatchers.IO) {
                val request = async {
                    this@ResendCodeAction.presenter.requestCode()
                }

                val response = request.await()
                val pause = async {
                    delay(2000)
                }

                pause.await()

                val signState =
                    this@ResendCodeAction.presenter.signInState.copy(changeToken = response.mergeToken!!)
                this@ResendCodeAction.presenter.signInState = signState
            }
        } catch (e: Exception) {
            LogUtils.e("AuthPresenter", e.message, e)
            if (e is HttpException) {
                val response = withContext(Dispatchers.IO) {
                    // ParseMergeErrorContinuation's body: the error reply read as RequestOTPResponse.
                    e.response()?.errorBody()?.string()?.let {
                        presenter.getMoshi().adapter(RequestOTPResponse::class.java).fromJson(it)
                    }
                }

                // The message falls back from the first detail title to the top-level title, then
                // to an empty string.
                val code = response?.error?.details?.firstOrNull()?.title ?: response?.error?.title ?: ""
                val signInState = this@ResendCodeAction.presenter.signInState.copy(error = code)
                this@ResendCodeAction.presenter.signInState = signInState
            }
        }
    }
}
