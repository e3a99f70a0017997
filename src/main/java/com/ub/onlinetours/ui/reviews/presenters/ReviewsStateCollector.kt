/*
 * Passes each value from the source's stateFlow to the presenter's handleState, suspending while
 * collection continues.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope
import state.StateSource

// Helper: сборщик state flow
class ReviewsStateCollector(
    private val source: StateSource,
    private val presenter: ReviewOverviewPresenter
) {
    suspend fun CoroutineScope.collect() {
        source.stateFlow.collect { value ->
            presenter.handleState(value)
        }
    }
}
