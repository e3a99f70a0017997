/*
 * Suspends the caller for 1500 milliseconds and returns without using the given scope.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedUnitCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
    }
}
