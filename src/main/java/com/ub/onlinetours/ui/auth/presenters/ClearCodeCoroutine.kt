/*
 * Waits two seconds through delayCoroutine2, then empties the typed code in the merge presenter's
 * state, and the state observer passes that change on to the view.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.clearCodeCoroutine(presenter: MergePresenter) {
    val delayCoroutineScope = this@clearCodeCoroutine.async { delayCoroutine2() }
    delayCoroutineScope.await()
    presenter.signInState = presenter.signInState.copy(
        code = ""
    )
}
