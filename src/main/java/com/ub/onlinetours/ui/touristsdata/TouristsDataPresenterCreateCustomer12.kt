/*
 * Runs the contact-creation call in an async block on the given scope, waits for it, and returns
 * its result untyped.
 */
package com.ub.onlinetours.ui.touristsdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TouristsDataPresenterCreateCustomer12(
    private val presenter: TouristsDataPresenter
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {
        return scope.async {
            TouristsDataPresenterCreateCustomer121(presenter).invoke()
        }.await()
    }
}
