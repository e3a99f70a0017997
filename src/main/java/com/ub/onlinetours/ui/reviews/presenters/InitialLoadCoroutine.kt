/*
 * Starts the first reviews page and the gallery loads concurrently in the caller's scope and
 * writes both into the presenter's uiState in one update. Whether or not a load throws, it then
 * clears isLoading and hides the initial shimmer.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Выполняет начальную загрузку reviews и gallery.
 */
class InitialLoadCoroutine(
    private val presenter: ReviewsPresenter
) {
    suspend fun CoroutineScope.load() {
        try {
            // Both async blocks start before any await, so the two requests overlap.
            val reviewsDeferred = async { presenter.loadReviews(page = ReviewsPresenter.FIRST_PAGE) }
            val galleryDeferred = async { presenter.loadGallery() }

            // A first page shorter than PER_PAGE sets allDataLoaded, and the next page to request
            // becomes 2; if either await rethrows, the state is left unchanged.
            presenter.uiState.update { currentState ->
                currentState.copy(
                    reviews = reviewsDeferred.await(),
                    gallery = galleryDeferred.await(),
                    allDataLoaded = reviewsDeferred.await().size < ReviewsPresenter.PER_PAGE,
                    currentPage = 2
                )
            }
        } finally {
            presenter.uiState.update { it.copy(isLoading = false) }
            presenter.viewState.hideInitialShimmer()
        }
    }
}
