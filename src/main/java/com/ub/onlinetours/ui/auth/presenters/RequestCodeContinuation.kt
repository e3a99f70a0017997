/*
 * Asks the presenter to send a code, passing the state's merge type and email and the cleaned
 * phone held in the shared reference, which SendCodeContinuation fills before it starts this.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class RequestCodeContinuation(
    private val presenter: AddChangePresenter,
    private val phoneRef: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val loginType = presenter.signInState.mergeType
        val email = presenter.signInState.email
        return presenter.requestCode(loginType, phoneRef.element, email)
    }
}
