/*
 * Feeds every uiState value into a ReviewsPresenterCollector bound to this presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

internal suspend fun ReviewsPresenter.collectUiState() {
    uiState.collect(ReviewsPresenterCollector(this, 1))
}
