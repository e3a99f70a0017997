/*
 * Collects the presenter's auth-success flow with an AuthSuccessCollector tied to the activity and
 * scope, suspending until the flow completes or is cancelled.
 */
package com.ub.onlinetours.ui.main

import handlers.AuthSuccessCollector
import kotlinx.coroutines.CoroutineScope

class AuthSuccessCollectLambda(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = activity.presenter.authSuccessFlow
        val collector = AuthSuccessCollector(2, activity, scope)
        flow.collect(collector)
    }
}
