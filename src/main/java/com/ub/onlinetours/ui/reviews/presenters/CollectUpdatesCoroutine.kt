/*
 * Feeds each value of the offer state into a ReviewsPresenterCollector for the presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

import app.favorites.OfferViewModel

internal suspend fun OfferViewModel.collectUpdates(presenter: ReviewsPresenter) {
    state.collect(ReviewsPresenterCollector(presenter, 0))
}
