/*
 * Counts timerSecondsLeft in the auth presenter's state down from counterMax to zero, one step a
 * second; a negative counterMax changes nothing.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.delay

internal suspend fun AuthPresenter.countdownCoroutine(counterMax: Int) {
    val range = counterMax downTo 0
    for (i in range) {
        signInState = signInState.copy(
            timerSecondsLeft = i
        )
        // There is no wait after zero, so a count from 3 ends after three seconds.
        if (i > 0) {
            delay(1000)
        }
    }
}
