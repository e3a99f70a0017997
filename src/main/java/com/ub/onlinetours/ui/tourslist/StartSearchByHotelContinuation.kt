/*
 * Searches tours for the presenter's hotel id as an Int; returns null when hotelId is null.
 */
package com.ub.onlinetours.ui.tourslist

internal class StartSearchByHotelContinuation(private val presenter: ToursListPresenter) {
    suspend operator fun invoke() = presenter.hotelId?.let {
        presenter.startSearchToursByHotel(it.toInt(), presenter.searchState)
    }
}
