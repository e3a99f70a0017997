/*
 * Fetches one review by the presenter's reviewId, maps it to a display model and pushes it into
 * reviewService.flow. Failures are logged.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import mapping.toReviewModel

// Helper: загрузка конкретного review по id
class ReviewByIdLoader(private val presenter: ReviewOverviewPresenter) {
    suspend fun CoroutineScope.load() {
        // A null or negative id ends the load without any request.
        val reviewId = presenter.reviewId?.toInt() ?: return
        if (reviewId < 0) return
        presenter.reviewsRepository.getReview(reviewId)
            .onSuccess { reviews ->

                val display = reviews.toReviewModel()
                presenter.reviewService.flow.tryEmit(display)

            }
            .onFailure { error ->
                if (error is Exception) {
                    // Only Exception subtypes go to the handler, while every failure is logged.
                    presenter.exceptionHandler.handle(error)
                }
                LogUtils.e("error", error.message, error)
            }
    }
}
