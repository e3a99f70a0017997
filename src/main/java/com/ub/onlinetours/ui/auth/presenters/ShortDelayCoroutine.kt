/*
 * Suspends the caller for one and a half seconds without blocking its thread.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.delay

internal suspend fun shortDelayCoroutine() = delay(1500)
