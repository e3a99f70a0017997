/*
 * Loads room types through the presenter in a child coroutine of the given scope and returns the
 * awaited result.
 */
package com.ub.onlinetours.ui.tourslist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LaunchContactsAndAwaitContinuation(private val presenter: ToursListPresenter) {
    suspend operator fun CoroutineScope.invoke() = async {
        presenter.loadRoomTypesCoroutine()
    }.await()
}
