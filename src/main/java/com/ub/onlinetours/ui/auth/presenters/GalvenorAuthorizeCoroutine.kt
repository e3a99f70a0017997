/*
 * Confirms the sign-in code, saves the returned token, then authorizes the customer with the
 * Galvenor SDK and loads the summary. Each step is started with async and awaited at once, so the
 * steps run strictly one after another on the caller's scope. An exception in any step ends the
 * function, so the later steps are skipped. The customer is identified by e-mail or by phone,
 * depending on signInState.loginType. The SDK call is synchronous, and the summary fetch is moved
 * to the main dispatcher.
 */
package com.ub.onlinetours.ui.auth.presenters

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.digest.LoginType
import app.galvenor.AppContextHolder
import app.galvenor.GalvenorCallbackHandler

internal suspend fun CoroutineScope.galvenorAuthorizeCoroutine(presenter: AuthPresenter) {
    // Keeps only digits and '+', so "+7 (912) 345-67-89" becomes "+79123456789"; a null phone
    // gives an empty string.
    val phone: String = presenter.signInState.phone?.replace("[^+\\d]".toRegex(), "") ?: ""
    val delayCoroutineScope = this@galvenorAuthorizeCoroutine.async { delayCoroutine() }
    delayCoroutineScope.await()
    val confirmCodeCoroutineScope =
        this@galvenorAuthorizeCoroutine.async { presenter.confirmCodeCoroutine(phone) }
    val response = confirmCodeCoroutineScope.await()
    val saveTokenCoroutineScope =
        this@galvenorAuthorizeCoroutine.async { saveTokenCoroutine(presenter, response) }
    saveTokenCoroutineScope.await()

    if (presenter.signInState.loginType == LoginType.EMAIL) {
        // The !! throws when the login type is EMAIL but no email is set.
        val email = presenter.signInState.email!!
        // Throws ClassCastException unless galveNorAuth is an AppContextHolder.
        val galveNorAuth = presenter.galveNorAuth as AppContextHolder
        // Customer identified by e-mail only
        val request = OperationBodyRequest(
            null, null, null, null,
            CustomerRequest(null, null, null, null, null, null, null, email)
        )
        Galvenor.executeSyncOperation(
            galveNorAuth.context,
            "Mobile.AuthorizeCustomer",
            request,
            GalvenorCallbackHandler(2),
            GalvenorCallbackHandler(3)
        )
    } else {
        val galveNorAuth = presenter.galveNorAuth as AppContextHolder
        // Customer identified by phone only
        val request = OperationBodyRequest(
            null, null, null, null,
            CustomerRequest(null, null, null, null, null, null, null, null, phone)
        )
        Galvenor.executeSyncOperation(
            galveNorAuth.context,
            "Mobile.AuthorizeCustomer",
            request,
            GalvenorCallbackHandler(0),
            GalvenorCallbackHandler(1)
        )
    }

    // Sent only after the synchronous SDK call has returned without throwing.
    presenter.metricaEventCommon.sender.trackEvent(
        "SUCCESS_AUTH_SCREEN"
    )

    // The caller, requestCodeCoroutine2, runs this function on Dispatchers.IO, so the summary
    // fetch is switched back to the main thread here.
    withContext(Dispatchers.Main) {
        presenter.fetchSummaryCoroutine()
    }
}
