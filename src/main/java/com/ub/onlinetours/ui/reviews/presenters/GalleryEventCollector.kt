/*
 * Feeds each value of the source's state flow into a ReviewGalleryCollector for the presenter,
 * passing 1.
 */
package com.ub.onlinetours.ui.reviews.presenters

import app.favorites.OfferViewModel

class GalleryEventCollector(
    private val source: OfferViewModel,
    private val presenter: ReviewGalleryPresenter
) {
    suspend fun collect() {
        source.state.collect(
            ReviewGalleryCollector(presenter, 1)
        )
    }
}
