/*
 * Runs MergeChangeContinuation as a child async in the given scope and awaits it, so its result or
 * exception passes back to MergeRequestContinuation's IO call.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SubmitMergeContinuation(
    private val presenter: AddChangePresenter,
    private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val deferred = scope.async(block = MergeChangeContinuation(presenter, token))
        return deferred.await()
    }
}
