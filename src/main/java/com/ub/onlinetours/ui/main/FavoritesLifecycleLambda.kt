/*
 * Collects favorite events only while the activity is at least STARTED; repeatOnLifecycle cancels
 * collection on stop and creates a new FavoritesCollectLambda on every restart.
 */
package com.ub.onlinetours.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class FavoritesLifecycleLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val collectLambda = FavoritesCollectLambda(activity)
            collectLambda.invoke(this)
        }
    }
}
