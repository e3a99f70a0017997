/*
 * Waits 350 ms, then runs the resort fetch for the given region on the IO dispatcher.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ResortDelayedFetchCoroutine(
    private val presenter: ResortPresenter,
    private val regionId: Int
) {

    suspend fun run() {
        delay(350)
        withContext(Dispatchers.IO) {
            ResortFetchCoroutine(presenter, regionId).run()
        }
    }
}
