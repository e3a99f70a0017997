/*
 * Runs the auth success collection only while the fragment's view is at least started.
 */
package com.ub.onlinetours.ui.main.profile.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class AuthSuccessObserver(
    private val fragment: ProfileHolderFragment
) {
    suspend fun observe() {
        // Cancels collection when the view drops below STARTED and starts it again on the next
        // start; suspends until the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart builds a new collector.
            AuthSuccessCollector(fragment).collect()
        }
    }
}
