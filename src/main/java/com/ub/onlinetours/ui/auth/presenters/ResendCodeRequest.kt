package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.utils.LogUtils
import json.JsonAnnotations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.digest.LoginType
import retrofit2.HttpException

/**
 * With isResend the loader stays hidden; instead the stale code error is cleared and the listener
 * is told before the request.
 */
fun AddChangePresenter.resendCodeRequest(isResend: Boolean) {
    launch {
        try {
            if (!isResend) signInState = signInState.copy(showLoader = true)
            else {
                signInState = signInState.copy(invalidCode = "")
                listener?.onResendCode()
            }
            withContext(Dispatchers.IO) {
                var response: RequestOTPResponse?
                when (signInState.mergeType) {
                    LoginType.PHONE -> {
                        response = api.requestOTP(RequestOTPBody(phone = signInState.phone)).body()
                        // A null body leaves the previous loginToken in place.
                        response?.let {
                            signInState =
                                signInState.copy(loginToken = it.state?.loginToken, invalidCode = "")
                        }
                    }
                    LoginType.EMAIL -> {
                        response = api.requestOTP(RequestOTPBody(email = signInState.email)).body()
                        response?.let {
                            signInState =
                                signInState.copy(loginToken = it.state?.loginToken, invalidCode = "")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("AddChangePresenter", e.message, e)
            // Only HTTP errors reach the user; any other exception is just logged.
            if (e is HttpException) {
                val response = withContext(Dispatchers.IO) {
                    e.response()?.errorBody()?.string()?.let {
                        moshi.adapter(
                            RequestOTPResponse::class.java,
                            JsonAnnotations.annotations
                        )
                            .fromJson(it)
                    }
                }
                // The first detail title wins, then the error title, else an empty string.
                var errorTitle =
                    response?.error?.details?.firstOrNull()?.title ?: response?.error?.title ?: ""
                // Any merge type other than PHONE puts the error on the email field.
                if (signInState.mergeType == LoginType.PHONE) {
                    signInState = signInState.copy(phoneErrorResId = errorTitle)
                } else {
                    signInState = signInState.copy(emailErrorResId = errorTitle)
                }
            }
        } finally {
            // Only hide the loader this call showed.
            if (!isResend) signInState = signInState.copy(showLoader = false)
        }
    }
}
