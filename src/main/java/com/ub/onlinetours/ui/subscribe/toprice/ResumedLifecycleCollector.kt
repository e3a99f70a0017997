/*
 * Collects the subscription version only while the fragment's view is resumed, restarting
 * collection on each resume and cancelling it when the view pauses.
 */
package com.ub.onlinetours.ui.subscribe.toprice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ResumedLifecycleCollector(subscribeToPriceFragment: SubscribeToPriceFragment) = subscribeToPriceFragment.getViewLifecycleOwner().repeatOnLifecycle(
    Lifecycle.State.RESUMED
) { SubscriptionVersionCollector(subscribeToPriceFragment) }
