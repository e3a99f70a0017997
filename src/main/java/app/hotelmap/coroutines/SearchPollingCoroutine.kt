/*
 * Polls the presenter's search result until the search reaches a final status and its last page is
 * loaded, or the coroutine is cancelled. Each pass converts filters and hotels and applies them on
 * the main dispatcher. A final status with too few results restarts the search and exits. A
 * non-final status waits three seconds before polling again.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.utils.convertLinkedHashTreeMapListToSearchFiltersItems
import com.ub.onlinetours.utils.safeConvertToMapList
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Корутина для polling статуса поиска.
 *
 * Многократно опрашивает API до завершения поиска (status = success/failure)
 * и загрузки всех страниц.
 */
suspend fun CoroutineScope.searchPollingCoroutine(presenter: HotelMapPresenter) {
    var hasMorePages = true

    while (hasMorePages && isActive) {
        val res = presenter.getSearchResult()
        val isFinalState = res.search.status == "failure" ||
                res.search.status == "success"

        // Слишком мало результатов: один раз перезапускаем поиск с новым searchId
        if (res.search.tooSmall == true && isFinalState &&
            !presenter.forceStartedSearcIDs.contains(presenter.state.searchId) &&
            !presenter.isFirstPolling
        ) {
            val newSearchId = presenter.getSearchId()
            presenter.state = presenter.state.copy(searchId = newSearchId)
            presenter.forceStartedSearcIDs.add(newSearchId)
            presenter.startSearch()
            return
        }

        val mappedFilters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(res.filters))
        val mappedFastFilters = convertLinkedHashTreeMapListToSearchFiltersItems(safeConvertToMapList(res.fastFilters))

        val pageData = presenter.convertResponseToHotelsViewModel(res)
        // Page 1 replaces the list, and later pages are appended to the tours already in state.
        val allData = if (presenter.currentPage != 1) {
            presenter.state.availableTours + pageData
        } else pageData
        // A missing page count counts as 1, so a final status ends polling after this page.
        val totalPages = res.meta.pages ?: 1

        // hasMorePages is still true here even on the last page, because it is cleared only
        // afterwards.
        withContext(Dispatchers.Main.immediate) {
            ApplySearchByIdCoroutine(presenter, res, hasMorePages, allData, totalPages, mappedFilters, mappedFastFilters)()
        }

        when {
            isFinalState -> {
                // With currentPage 2 and 3 pages, the page becomes 3 and the next poll runs
                // without delay; once 3 >= 3, polling stops.
                if (presenter.currentPage >= totalPages) {
                    hasMorePages = false
                    withContext(Dispatchers.Main.immediate) {
                        ResetStateCoroutine(presenter)()
                    }
                } else {
                    presenter.currentPage++
                }
            }
            else -> delay(3_000L)
        }
    }
}
