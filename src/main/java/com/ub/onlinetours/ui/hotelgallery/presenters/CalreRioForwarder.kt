/*
 * Suspends while collecting the offer's state flow and shows each emitted state through the source
 * presenter's view state.
 */
package com.ub.onlinetours.ui.hotelgallery.presenters

import app.favorites.OfferViewModel
import app.hotels.ui.GalleryPhotoPresenter

class CalreRioForwarder(private val offer: OfferViewModel, private val source: GalleryPhotoPresenter) {
    suspend fun forward() {
        offer.stateFlow.collect { source.viewState.showCalreRio(it) }
    }
}
