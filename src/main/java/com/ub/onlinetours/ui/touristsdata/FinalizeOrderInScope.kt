/*
 * Runs finalizeOrderRequest as an async child of the receiver scope and suspends until its result
 * arrives.
 */
package com.ub.onlinetours.ui.touristsdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.finalizeOrderInScope(
    presenter: TouristsDataPresenter,
    ts: String,
    signature: String
) = async { finalizeOrderRequest(presenter, ts, signature) }.await()
