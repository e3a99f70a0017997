/*
 * Submits the entered code with the change token and turns the reply into a success callback or an
 * error message on the presenter's sign-in state. Loading is switched on before the call, and the
 * finally block switches it off and hides the progress dialog whatever the outcome. Only 422 and
 * 409 replies are parsed for a message; other failures and exceptions are just logged.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ConfirmCodeRequestAction(
    private val presenter: MergePresenter
) {
    suspend fun invoke() {
        this.presenter.signInState = this.presenter.signInState.copy(isLoading = true)
        try {
            val response = withContext(Dispatchers.IO) {
                val deferred = async { delay(1500) }
                deferred.await()
                // Code and token are read after the 1.5 second pause, so values changed during the
                // wait are the ones sent.
                val confirmRequest = presenter.confirmCode(presenter.signInState.code, presenter.signInState.changeToken)
                confirmRequest
            }
            if (response.isSuccessful) {
                this.presenter.listener?.onConfirmCode()
            } else if (response.code() == 422 || response.code() == 409) {
                // The server describes the rejected code in the error body
                val errorBody = response.errorBody()?.string().toString()

                val adapter = presenter.getMoshi().adapter(RequestOTPResponse::class.java)
                val errorResponse = adapter.fromJson(errorBody)

                withContext(Dispatchers.Main) {
                    // The first detail title wins, then the top-level title, then an empty string;
                    // for example, details titled "A" under title "B" give "A".
                    val code = errorResponse?.error?.details?.firstOrNull()?.title ?: errorResponse?.error?.title ?: ""
                    this@ConfirmCodeRequestAction.presenter.signInState= this@ConfirmCodeRequestAction.presenter.signInState.copy(error = code)
                    // Only the code otp_invalid_sign_in triggers a further callback; any other
                    // code just leaves the message in the state.
                    when (errorResponse?.error?.code){
                        "otp_invalid_sign_in"-> this@ConfirmCodeRequestAction.presenter.listener?.onBlockCode()
                    }
                }
            } else {
                LogUtils.e(
                    "AuthPresenter",
                    "${response.code()} ${response.body()}"
                )
            }
        } catch (e: Exception){
            LogUtils.e("AuthPresenter", e.message, e)
        } finally {
            this.presenter.signInState = this.presenter.signInState.copy(isLoading = false)
            this.presenter.viewState.onHideProgressDialog()
        }

    }
}
