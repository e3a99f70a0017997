/*
 * Runs one poll of a hotel's tour search and acts on the returned status: "success" replaces the
 * list on the main thread and, if checkGraph is set, requests the price graph. "working" appends
 * the partial results, waits two seconds and calls pollSearch again. "failure" ends polling. Any
 * other status waits one second and polls again. Without a hotelId no request is made, so data and
 * status are null and the one-second retry path runs. Exceptions other than cancellation are
 * logged, which also ends polling.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.utils.LogUtils
import app.tracking.SearchFilterUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SearchToursCoroutine(
    private val presenter: ToursListPresenter,
    private val query: String,
    private val checkGraph: Boolean
) {
    suspend operator fun invoke() {
        try {
            val data = presenter.let {
                val hotelId = it.hotelId
                if (hotelId != null) {
                    val filters = SearchFilterUtils.toRequestModels(it.getFilterService().currentFilters)
                    it.getToursByHotel(query, hotelId.toInt(), filters, it.searchState)
                } else {
                    null
                }
            }
            val immutableFilterMaps = SearchFilterUtils.toImmutableMaps(data?.filters)
            val localFilters = SearchFilterUtils.buildFilterItems(immutableFilterMaps)
            val status = data?.search?.status
            if (status == "success") {
                withContext(Dispatchers.Main) {
                    presenter.refreshToursListData(data, localFilters)
                }
                if (checkGraph) {
                    presenter.getPriceGraph()
                }
            } else if (status == "failure") {
                // Search failed
            } else if (status == "working") {
                withContext(Dispatchers.Main) {
                    presenter.appendToursData(data, localFilters)
                }
                delay(2000)
                presenter.pollSearch(query, checkGraph)
            } else {
                delay(1000)
                presenter.pollSearch(query, checkGraph)
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being logged as a
            // failed search.
            if (e is CancellationException) throw e
            LogUtils.e("ToursListPresenter", "Search failed: ${e.message}", e)
        }
    }
}
