/*
 * Holds a coroutine scope and a flow key; release cancels and clears the scope, then releases the
 * key in UsageTracker.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters

import app.favorites.UsageTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CalreRioSubscription(val flowId: String) {
    var scope: CoroutineScope? = null

    fun release() {
        scope?.cancel()
        scope = null
        UsageTracker.release(flowId)
    }
}
