/*
 * Pauses its coroutine for 1.5 seconds, between storing the change token and onGetCode.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
    }
}
