/*
 * Suspends the caller for two seconds without blocking its thread.
 */
package com.ub.onlinetours.ui.auth.presenters

import kotlinx.coroutines.delay

internal suspend fun delayCoroutine2() = delay(2000)
