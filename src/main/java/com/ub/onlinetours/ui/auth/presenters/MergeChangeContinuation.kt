package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope

class MergeChangeContinuation(
    private val presenter: AddChangePresenter,
    private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The change token must be set before this runs, or the !! throws.
        return presenter.merge(token, presenter.signInState.token!!)
    }
}
