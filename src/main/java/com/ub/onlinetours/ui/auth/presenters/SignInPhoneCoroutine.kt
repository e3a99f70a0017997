/*
 * Reduces the sign-in phone to '+' and digits, passes it through a shared reference to the
 * presenter's code request, waits for that request to finish, then waits 1.5 seconds more.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SignInPhoneCoroutine(
    private val presenter: AuthPresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val phoneRef = Ref.ObjectRef<String>()
        phoneRef.element = ""
        val phone = this.presenter.signInState.phone
        if (phone != null && phone.length > 0) {
            val input = this.presenter.signInState.phone
            // Keep only '+' and digits
            val regexp = Regex("[^+\\d]")
            // For example "+7 (912) 345-67-89" becomes "+79123456789"; a null or empty phone
            // leaves the reference holding the empty string.
            phoneRef.element = regexp.replace(input!!, "")
        }
        val requestCode3: suspend CoroutineScope.() -> Any = { presenter.requestCodeCoroutine3(phoneRef) }
        // Awaiting here keeps the steps in order: the delay starts only after the request returns,
        // and a request failure is rethrown here, so the delay is skipped.
        scope.async(block = requestCode3).await()
        val delayedUnitCoroutine = DelayedUnitCoroutine()
        scope.async(block = delayedUnitCoroutine).await()
    }
}
