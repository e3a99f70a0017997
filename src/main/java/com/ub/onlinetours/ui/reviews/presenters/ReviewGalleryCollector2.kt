/*
 * Feeds each value of the review service's gallery state into a ReviewGalleryCollector for the
 * same presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters

class ReviewGalleryCollector2(
    private val presenter: ReviewGalleryPresenter
) {
        suspend fun collect() {
            // Suspends while galleryState emits; passes 0 to ReviewGalleryCollector.
            presenter.reviewService.galleryState.collect(
                ReviewGalleryCollector(presenter, 0)
            )
        }
    }
