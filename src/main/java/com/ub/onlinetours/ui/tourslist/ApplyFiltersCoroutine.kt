/*
 * Extension for ToursListPresenter that copies the filter service's current filters into
 * previousFilters, then starts a new search or re-polls the current one; cancellation is rethrown
 * and other failures are only logged.
 */
package com.ub.onlinetours.ui.tourslist

import com.ub.utils.LogUtils

import java.util.concurrent.CancellationException

suspend fun ToursListPresenter.applyFiltersCoroutine(hotelChanged: Boolean) {
    try {
        previousFilters.clear()
        previousFilters.putAll(getFilterService().currentFilters)
        if (hotelChanged) {
            startSearch(false)
        } else {
            pollSearch(resultState.searchId, true)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogUtils.e("ToursListPresenter", e.message, e)
    }
}
