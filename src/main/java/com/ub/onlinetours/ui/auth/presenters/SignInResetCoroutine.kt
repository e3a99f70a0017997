/*
 * Waits two seconds in a child async job, then copies signInState with an empty code.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun AuthPresenter.signInResetCoroutine() = coroutineScope {
    val jobTimer = async {
        delay(2000)
    }
    jobTimer.await()
    signInState = signInState.copy(code = "")
}
