/*
 * Routes favorite events from the activity's store into a FavoritesEventCollector bound to the
 * activity, suspending while the flow is being collected.
 */
package com.ub.onlinetours.ui.main

import collectors.FavoritesEventCollector
import kotlinx.coroutines.CoroutineScope

class FavoritesCollectLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val store = activity.favoritesStore
        val flow = store.favoriteEvents
        val collector = FavoritesEventCollector(9, activity)
        flow.collect(collector)
    }
}
