/*
 * Runs LoadTourGraphCoroutine as an async job in the presenter's scope and suspends until its
 * result is ready.
 */
package com.ub.onlinetours.ui.tourslist

import kotlinx.coroutines.async
import moxy.presenterScope

class LaunchTourGraphCoroutine(private val presenter: ToursListPresenter) {

    suspend operator fun invoke() = presenter.presenterScope.async {
        LoadTourGraphCoroutine(presenter).invoke()
    }.await()
}
