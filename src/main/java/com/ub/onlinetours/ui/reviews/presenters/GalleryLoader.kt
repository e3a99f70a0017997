/*
 * Delegates gallery loading to the presenter and returns its result.
 */
package com.ub.onlinetours.ui.reviews.presenters

import kotlinx.coroutines.CoroutineScope

class GalleryLoader(private val presenter: ReviewsPresenter) {
    suspend fun CoroutineScope.load() = presenter.loadGallery()
}
