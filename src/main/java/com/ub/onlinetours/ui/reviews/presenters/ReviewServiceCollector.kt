/*
 * Passes each review emitted by reviewService.flow to the presenter's handleReview, suspending for
 * as long as collection runs.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope

// Helper: собирает reviewService.flow и обрабатывает изменения
class ReviewServiceCollector(private val presenter: ReviewOverviewPresenter) {
    suspend fun CoroutineScope.collect() {
        presenter.reviewService.flow.collect { review ->
            presenter.handleReview(review)
        }
    }
}
