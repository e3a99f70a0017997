/*
 * Suspend wrapper whose result type comes from presenter.loadCollections().
 */
package com.ub.onlinetours.ui.main.tours.presenters

class LoadCollectionsCoroutine(private val presenter: TourDataPresenter) {
    suspend operator fun invoke() = presenter.loadCollections()
}
