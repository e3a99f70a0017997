/*
 * Pauses the calling coroutine for 1.5 seconds, leaving its thread free.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.delay

internal suspend fun AuthPresenter.waitCoroutine() {
    delay(1500L)
}
