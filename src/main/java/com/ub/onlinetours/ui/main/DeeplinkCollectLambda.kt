/*
 * Feeds each deeplink from the activity's repository into a DeeplinkFlowCollector; the call
 * suspends for as long as collection continues.
 */
package com.ub.onlinetours.ui.main

import kotlinx.coroutines.CoroutineScope

class DeeplinkCollectLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = activity.deeplinkRepository
        val flow = repository.deeplinks
        val collector = DeeplinkFlowCollector(activity)
        flow.collect(collector)
    }
}
