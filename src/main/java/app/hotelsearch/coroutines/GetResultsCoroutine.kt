/*
 * Fetches a page of results, 50 per page, for the current search id, using the collected filters,
 * the current sort and the presenter's current page. A null search id throws before any request is
 * made.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class GetResultsCoroutine(private val presenter: HotelSearchPresenter) {
    suspend fun run(): Any {
        val searchId = presenter.state.searchId!!
        val filters = presenter.filterService.collectFilters()
        val sortBy = presenter.sortService.currentSort().sortBy
        val sortOrder = presenter.sortService.currentSort().sortOrder
        return presenter.getResultList(
            searchId,
            filters,
            50,
            sortBy,
            sortOrder,
            presenter.currentPage
        )
    }
}
