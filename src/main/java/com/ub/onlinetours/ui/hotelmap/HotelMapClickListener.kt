/*
 * Handles clicks on the map screen's buttons, with classId choosing the action. Id 0 is a filter
 * button: with no applied filters it opens the search bottom dialog. Otherwise it clears every
 * filter, returns to page 1, rebuilds the presenter state as loading with no hotels, and refreshes
 * results. Id 1 zooms the camera in, and any other id zooms out, both doing nothing while the map
 * is null.
 */
package com.ub.onlinetours.ui.hotelmap

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.ub.onlinetours.utils.showSearchBottomDialog
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch
import com.ub.onlinetours.ui.searchparams.models.SearchDialogType
import com.ub.onlinetours.utils.syncronizeFilterLists

internal class HotelMapClickListener(
    private val fragment: HotelMapFragment,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // A null model makes this comparison false, so the click then clears filters
                // instead of opening the dialog.
                if (fragment.model?.appliedFiltersCount == 0) {
                    fragment.showSearchBottomDialog(
                        appliedCriteria = (fragment.requireActivity() as MainActivity).getNewAppliedCriteria(false, false),
                        typeSearch = if (fragment.presenter.appFeature.currentTicketStrategy == "include") TypeSearch.TOUR else TypeSearch.HOTEL,
                        searchDialogType = SearchDialogType.SEARCH_SCREEN,
                        source = "from_search"
                    )
                } else fragment.presenter.apply {
                    filterService.clearFilters()
                    currentPage = 1
                    // The state is captured before syncing; the same list objects passed to
                    // syncronizeFilterLists are then placed into the copied state.
                    val currentState = state
                    val filterParams = filterService.getFilterParams()
                    val availableFilters = state.availableFilters
                    syncronizeFilterLists(filterService.getCurrentFilters(), availableFilters, false)
                    val fastFilters = state.fastFilters
                    syncronizeFilterLists(filterService.getCurrentFilters(), fastFilters, true)
                    state = currentState.copy(
                        isLoading = true,
                        hotels = emptyList(),
                        filterParams = filterParams,
                        availableFilters = availableFilters,
                        fastFilters = fastFilters,
                    )
                    // Polling restarts as if for a new search, so the cleared hotel list is filled
                    // from scratch.
                    isFirstPolling = true
                    refreshResults()
                }
            }

            1 -> {
                fragment.map?.animateCamera(CameraUpdateFactory.zoomIn())
            }

            else -> {
                fragment.map?.animateCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }
}
