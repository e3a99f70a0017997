/*
 * Signals auth success by emitting Unit into the presenter's mutable auth-success flow.
 */
package com.ub.onlinetours.ui.main

import kotlinx.coroutines.CoroutineScope

class AuthSuccessEmitLambda(private val presenter: MainPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter._authSuccessFlow.emit(Unit)
    }
}
