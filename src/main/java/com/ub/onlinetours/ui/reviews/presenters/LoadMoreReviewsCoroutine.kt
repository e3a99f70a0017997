/*
 * Fetches the page at currentPage and appends it to uiState, then advances the page. A page
 * shorter than PER_PAGE marks all data as loaded.
 */
package com.ub.onlinetours.ui.reviews.presenters

import com.ub.onlinetours.ui.reviews.models.ReviewsState
import kotlinx.coroutines.flow.update

internal suspend fun ReviewsPresenter.loadMoreReviews(currentState: ReviewsState) {
    try {
        val newItems = loadReviews(currentState.currentPage)
        uiState.update {
            it.copy(
                reviews     = it.reviews + newItems,
                allDataLoaded = newItems.size < ReviewsPresenter.PER_PAGE,
                currentPage = currentState.currentPage + 1,
            )
        }
    } finally {
        // Runs even when loading throws, so isLoading is always cleared; the exception still
        // propagates.
        uiState.update { it.copy(isLoading = false) }
    }
}
