/*
 * Requests one page of results, 50 per page, for the current search with the active filters and
 * sort params; it throws if searchId is null.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

internal class LoadResultListCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke() =
        presenter.getResultList(
            presenter.state.searchId!!,
            presenter.getFilterService().activeFilters(),
            50,
            presenter.getSortService().getParams().sorting,
            presenter.getSortService().getParams().order,
            presenter.currentPage
        )
}
