/*
 * Confirms the entered code and passes the resulting state to the listener. The phone is cleaned,
 * then after a fixed 1500 ms pause confirmCode runs on the IO dispatcher with mergeType, phone,
 * email, code and token. isLoading is true for the whole call and cleared in finally. An HTTP
 * failure puts the parsed error title on codeError.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun AddChangePresenter.sendCodeRequest() {
    coroutineScope {
        try {
            signInState = signInState.copy(isLoading = true)
            var phoneDigest = ""
            signInState.phone.let {
                if (it != null && it.isNotEmpty()) {
                    // Keeps only digits and plus signs, so "+7 (900) 123-45-67" becomes
                    // "+79001234567".
                    val number = signInState.phone!!.replace(Regex("[^+\\d]"), "")
                    phoneDigest = number
                }
            }
            val response = withContext(Dispatchers.IO) {
                // Short pause before the code is confirmed
                async { delay(1500) }.await()
                async {
                    // code and token must be set by now, since a null throws. That exception is
                    // caught and logged, and codeError stays unchanged.
                    confirmCode(
                        signInState.mergeType,
                        phoneDigest,
                        signInState.email,
                        signInState.code!!,
                        signInState.token!!
                    )
                }.await()
            }
            listener?.onConfirmCode(response.state)
        } catch (e: Exception) {
            LogUtils.e("AddChangePresenter", e.message, e)
            if (e is HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val adapter =
                    getMoshi().adapter(RequestOTPResponse::class.java)
                val response = errorBody?.let { adapter.fromJson(it) }
                val errorTitle =
                    response?.error?.details?.firstOrNull()?.title ?: response?.error?.title ?: ""
                signInState = signInState.copy(codeError = errorTitle)
                if(response?.error?.code == "otp_invalid_sign_in"){
                    listener?.onBlockCode()
                }
            }
        } finally {
            signInState = signInState.copy(isLoading = false)
        }
    }
}
