/*
 * Waits two seconds on a child coroutine of the given scope, then blanks only the entered code in
 * the presenter's sign-in state.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ClearStateAfterDelayAction(
    private val presenter: AddChangePresenter
) {
    suspend fun invoke(scope: CoroutineScope) {
        val deferred: Deferred<*> = scope.async {
            delay(2000)
        }
        deferred.await()
        this.presenter.signInState = this.presenter.signInState.copy(code = "")
    }
}
