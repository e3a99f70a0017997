/*
 * Loads only the first reviews page and stores it in uiState with the next page set to 2. It then
 * clears isLoading and hides the initial shimmer, even on failure.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class InitialReviewsLoader(private val presenter: ReviewsPresenter) {
    suspend fun CoroutineScope.load() {
        try {
            val reviews = presenter.loadReviews(page = ReviewsPresenter.FIRST_PAGE)
            presenter.uiState.update {
                // Fewer items than PER_PAGE means no further pages exist.
                it.copy(reviews = reviews, allDataLoaded = reviews.size < ReviewsPresenter.PER_PAGE, currentPage = 2)
            }
        } finally {
            // ✅ finally гарантирует скрытие даже при ошибке
            presenter.uiState.update { it.copy(isLoading = false) }
            presenter.viewState.hideInitialShimmer()
        }
    }
}
