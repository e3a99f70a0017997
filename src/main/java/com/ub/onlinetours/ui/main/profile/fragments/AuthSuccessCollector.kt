/*
 * Refetches the profile each time the main activity presenter's auth success flow emits.
 */
package com.ub.onlinetours.ui.main.profile.fragments

import com.ub.onlinetours.ui.main.MainActivity

class AuthSuccessCollector(
    private val fragment: ProfileHolderFragment
) {
    suspend fun collect() {
        (fragment.requireActivity() as? MainActivity)?.presenter?.authSuccessFlow?.collect {
            fragment.fetchProfile()
        }
    }
}
