/*
 * Immutable snapshot of one offer load: progress, result and completion.
 */
package com.ub.onlinetours.di.manager.stores

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

data class OfferState(
    val isLoading: Boolean,
    val offer: CalreRio?,
    val ended: Boolean
)
