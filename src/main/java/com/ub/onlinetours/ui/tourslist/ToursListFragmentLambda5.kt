/*
 * Handles fragment result callbacks for the tours list, chosen by classId. Case 0 clears the list
 * and price graph, shows the shimmer, hides the count and cancels any running load. It then
 * recomputes filter params, resets the result state and launches a new search in the presenter
 * scope. Every other classId only calls onSearchChange.
 */
package com.ub.onlinetours.ui.tourslist

import android.os.Bundle
import android.view.View
import com.ub.onlinetours.ui.hotelsearch.extensoins.needStartNewSearch
import com.ub.onlinetours.utils.getCurrentFilterParams
import kotlinx.coroutines.launch
import moxy.presenterScope

class ToursListFragmentLambda5(
  private val fragment: ToursListFragment,
  private val classId: Int,
) : ((String, Bundle) -> Unit) {
  override fun invoke(requestKey: String, bundle: Bundle) {
    when (classId) {
      0 -> {
        fragment.binding.rvToursToHotelList.showShimmer()
        fragment.binding.rvToursCost.visibility = View.GONE
        fragment.toursListAdapter.setLists(emptyList())
        fragment.priceGraphAdapter.setLists(emptyList())
        fragment.binding.toursCount.visibility = View.GONE
        // Cancelling first stops an earlier load from running alongside the new one.
        fragment.presenter.loadJob?.cancel()
        with(fragment.presenter) {
          filterService.updateFilterParams(filterService.currentFilters.getCurrentFilterParams())
          // Computed after the filter params update; startNewSearch uses it to decide whether a
          // full new search runs.
          val isNeedNewSearch = filterService.currentFilters.needStartNewSearch(previousFilters, 
                      resultState.availableFilters)
          resultState = resultState.copy(resultState.roomTypesList, resultData = emptyList(), certificateGifts = emptyList(),
                  lastSearchState = searchState, appliedCriteria = searchState.getSelectedParameters(), false, false,
                  filterParams = filterService.filterParams, progress = "working")
          // The job is kept in loadJob so the next result can cancel it.
          loadJob = presenterScope.launch(block = {
                  startNewSearch(isNeedNewSearch)
              })
          viewState.startProgress()
        }
      }
      1 -> {
        fragment.presenter.onSearchChange()
      }
      else -> {
        fragment.presenter.onSearchChange()
      }
    }
  }
}
