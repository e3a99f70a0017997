/*
 * Requests the tour graph from the presenter for its current searchState.
 */
package com.ub.onlinetours.ui.tourslist

class LoadTourGraphCoroutine(private val presenter: ToursListPresenter) {

    suspend operator fun invoke() = presenter.getTourGraph(presenter.searchState)
}
