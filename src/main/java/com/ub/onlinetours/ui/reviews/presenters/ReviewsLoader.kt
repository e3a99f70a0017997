/*
 * Requests the first reviews page through the presenter and returns that result.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope

class ReviewsLoader(private val presenter: ReviewsPresenter) {
    suspend fun CoroutineScope.load() = presenter.loadReviews(page = ReviewsPresenter.FIRST_PAGE)
}
