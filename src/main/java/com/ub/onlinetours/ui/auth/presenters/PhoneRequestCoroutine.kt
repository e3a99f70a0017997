/*
 * Requests a code for the stored phone, then pauses 1.5 seconds; each step is joined before the
 * next starts.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AuthPresenter.phoneRequest(scope: CoroutineScope) {
    // A null or empty phone leaves this empty.
    var code = ""
    if (signInState.phone?.isNotEmpty() == true) {
        // Keeps only digits and plus signs, so "+1 (555) 010-0000" becomes "+15550100000".
        val digits = signInState.phone!!.replace("[^+\\d]".toRegex(), "")
        code = digits
    }
    scope.launch {
        requestCode(code)
    }.join()
    scope.launch {
        delayCoroutine()
    }.join()
}
