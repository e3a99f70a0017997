/*
 * Collects deeplinks only while the activity is at least STARTED; repeatOnLifecycle cancels
 * collection on stop and builds a new DeeplinkCollectLambda each time it starts again.
 */
package com.ub.onlinetours.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class DeeplinkLifecycleLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val collectLambda = DeeplinkCollectLambda(activity)
            collectLambda.invoke(this)
        }
    }
}
