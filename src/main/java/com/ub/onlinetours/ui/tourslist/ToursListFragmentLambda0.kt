/*
 * Handles clicks on the tours list screen, choosing the action by classId. 0 scrolls the tours
 * list back to its first item. Any other value clears applied filters and restarts the search, or
 * opens the search bottom dialog when no filters are applied.
 */
package com.ub.onlinetours.ui.tourslist

import android.view.View
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType

class ToursListFragmentLambda0(
  private val fragment: ToursListFragment,
  private val classId: Int,
) : View.OnClickListener {
  override fun onClick(it: View) {
    when (classId) {
      0 -> {
        fragment.binding.rvToursToHotelList.smoothScrollToPosition(0)
      }
      else -> {
        // The !! throws if model or its filter count is null.
        if (fragment.model?.appliedFiltersCount!! > 0) {
          // Reset the applied filters and restart the search
          with(fragment.presenter) {
            filterService.clearFilters()
            // Result lists are emptied and progress is marked working before the search restarts,
            // so stale results are not shown.
            resultState = resultState.copy(resultState.roomTypesList, resultData = emptyList(), certificateGifts = emptyList(),
                    lastSearchState = searchState, appliedCriteria = searchState.getSelectedParameters(), false, false,
                    filterParams = filterService.filterParams, progress = "working")
            startSearch(true, false)
            viewState.startProgress()
          }
          fragment.startSearch()
        } else {
          // The ticket type "include" selects a tour search with destination; any other value
          // selects a hotel search.
          showSearchBottomDialog(
            fragment, (fragment.requireActivity() as MainActivity).getNewAppliedCriteria(false, false), 
              if (fragment.model?.ticketType == "include") TypeSearch.TOUR_WITH_DESTINATION else TypeSearch.HOTEL_WITH_DESTINATION,
              SearchDialogType.TOURS_SCREEN, fragment.hotelEntryPointType, fragment.hotelId, fragment.hotelName)
        }
      }
    }
  }
}
