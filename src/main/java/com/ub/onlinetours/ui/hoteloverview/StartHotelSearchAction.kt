/*
 * Starts a search limited to the presenter's hotel and returns the search id from the response.
 */
package com.ub.onlinetours.ui.hoteloverview

/** Запускает новый поиск по отелю и возвращает идентификатор поиска. */
class StartHotelSearchAction(
    private val presenter: HotelOverviewPresenter
) {
    suspend fun run(): String {
        val hotelIds = intArrayOf(presenter.hotelId)
        // The copy keeps the other search filters and makes this hotel the only arrival.
        val state = presenter.searchState.copy(
            selectedArrivalId = hotelIds,
            arrivalRegionType = "Hotel"
        )
        val response = presenter.startSearch(state)
        return response.id
    }
}
