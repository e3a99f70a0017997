/*
 * Handles results sent back to the hotel search screen, picking one reaction by the classId fixed
 * at construction, while the request key goes unused. Most branches put the list back at the top
 * with a shimmer, then change presenter state (filters, sorting, favourites or the page number)
 * and start a new search or refresh. Branch 1 either opens a hotel overview or rebuilds the whole
 * HotelSearchState. Branch 4 compares the current filters with presenter.backupFilterParams to
 * choose between a full search and a local favourite update.
 */
package com.ub.onlinetours.ui.hotelsearch

import android.os.Bundle
import android.view.View
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.utils.common.SearchUtils
import com.ub.onlinetours.utils.showSnackBarSuccess
import com.ub.onlinetours.utils.syncronizeFilterLists

class HotelSearchResultListener(
    private val fragment: HotelSearchFragment,
    private val classId: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (classId) {
            0 -> {
                // The list is put back at the top and shimmered before the presenter is asked for
                // new results, so stale rows are not shown.
                fragment.binding.rvHotelSearchList.scrollToPosition(0)
                fragment.binding.rvHotelSearchList.showShimmer()
                fragment.presenter.applyFilters()
                return
            }
            1 -> {
                val hotelId = bundle.getInt("hotelId", 0)
                val hotelName = bundle.getString("hotelName")
                // A bundle with hotelId 42 and a non-empty hotelName opens that hotel's overview.
                // A missing id (read as 0) or a null or empty name restarts the search instead.
                if (hotelId == 0 || hotelName == null || hotelName.length <= 0) {
                    fragment.binding.rvHotelSearchList.scrollToPosition(0)
                    fragment.binding.rvHotelSearchList.showShimmer()
                    val adapter = fragment.adapter
                    val collectionModeOn = fragment.presenter.isCollectionModeOn()
                    adapter.collectionModeOn = collectionModeOn
                    val presenter = fragment.presenter
                    presenter.updateSearchState(presenter.appFeature.localState, false)
                    presenter.saveSearchParamsToHistory(presenter.appFeature.currentTicketStrategy)
                    // Any page load still running is cancelled before the presenter state is
                    // replaced below.
                    val job = presenter.loadJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    val basicSearchState = presenter.appFeature.state
                    val sorting = presenter.sortService.sortingParams.sorting
                    val order = presenter.sortService.sortingParams.order
                    val filters = presenter.filterService.getFilterParams()
                    // The chip list always starts with the arrival name (index 0) and ends with
                    // the tourist count (index 3). Dates (1) and duration (2) are added only when
                    // both of their bounds are set. For example, with no dates but a duration set,
                    // the list is [arrival 0, duration 2, tourists 3].
                    val stateList = ArrayList<HotelSearchState.StateSelectedParameter>()
                    val currentState = presenter.appFeature.state
                    val arrivalName = SearchUtils.convertArrayToString(currentState.selectedArrivalName)
                    val firstParam = HotelSearchState.StateSelectedParameter(arrivalName, 0)
                    stateList.add(firstParam)
                    val currentState2 = presenter.appFeature.state
                    if (currentState2.startFromTime != null) {
                        val currentState3 = presenter.appFeature.state
                        if (currentState3.startToTime != null) {
                            val currentState4 = presenter.appFeature.state
                            val dates = SearchUtils.getDates(currentState4)
                            val param = HotelSearchState.StateSelectedParameter(dates, 1)
                            stateList.add(param)
                        }
                    }
                    val currentState5 = presenter.appFeature.state
                    if (currentState5.durationFrom != null) {
                        val currentState6 = presenter.appFeature.state
                        if (currentState6.durationTo != null) {
                            val currentState7 = presenter.appFeature.state
                            val duration = SearchUtils.getDuration(currentState7)
                            val param = HotelSearchState.StateSelectedParameter(duration, 2)
                            stateList.add(param)
                        }
                    }
                    val currentState8 = presenter.appFeature.state
                    val touristCount = SearchUtils.getTouristCount(currentState8, true)
                    val param = HotelSearchState.StateSelectedParameter(touristCount, 3)
                    stateList.add(param)
                    val availableFilters = presenter.state.availableFilters
                    // The same availableFilters and fastFilters lists passed to
                    // syncronizeFilterLists are the ones placed into the new state, the first call
                    // with false and the second with true.
                    syncronizeFilterLists(presenter.filterService.getCurrentFilters(), availableFilters, false)
                    val currentState9 = presenter.state
                    val fastFilters = currentState9.fastFilters
                    syncronizeFilterLists(presenter.filterService.getCurrentFilters(), fastFilters, true)
                    // pagesCount is reset to null, which the paging listener reads as an unknown
                    // total, so paging is not blocked by the old search's page count.
                    presenter.state = HotelSearchState(
                        searchParametersState = basicSearchState,
                        selectedParameters = stateList,
                        sorting = sorting,
                        filterParams = filters,
                        isLoading = true,
                        pagesCount = null,
                        order = order,
                        availableFilters = availableFilters,
                        fastFilters = fastFilters,
                        status = "working"
                    )
                    // isFirstPolling is set before startSearch is called, and the action bar is
                    // configured only after the search has started.
                    presenter.isFirstPolling = true
                    presenter.startSearch()
                    fragment.configActionBar()
                    return
                } else {
                    val activity = fragment.requireActivity()
                    val menuItem = R.id.menu_tour
                    val hotelEntryPointType = fragment.hotelEntryPointType
                    val hotelOverviewFragment = HotelOverviewFragment.newInstanceByHotelId(
                        hotelId,
                        hotelEntryPointType,
                        hotelName
                    )
                    val tag = "HotelOverviewFragment"
                    (activity as MainActivity).replaceFragment(
                        menuItem,
                        hotelOverviewFragment,
                        tag
                    )
                    return
                }
            }
            2 -> {
                // A bundle without these keys falls back to sorting by "popularity" in "desc"
                // order.
                val sort = bundle.getString("selected_sort", "popularity")
                val order = bundle.getString("selected_order", "desc")
                fragment.binding.rvHotelSearchList.scrollToPosition(0)
                fragment.binding.rvHotelSearchList.showShimmer()
                val presenter = fragment.presenter
                val job = presenter.loadJob
                if (job != null) {
                    job.cancel(null)
                }
                presenter.sortService.updateSortingParams(sort, order)
                // Paging restarts at page 1 and the hotel list is emptied. pagesCount is carried
                // over unchanged by copy.
                presenter.currentPage = 1
                val state = presenter.state
                val sorting = presenter.sortService.sortingParams.sorting
                val sortingOrder = presenter.sortService.sortingParams.order
                presenter.state = state.copy(
                    hotels = emptyList(),
                    sorting = sorting,
                    isLoading = true,
                    order = sortingOrder,
                    status = "working"
                )
                presenter.isFirstPolling = true
                presenter.refreshResults()
                return
            }
            3 -> {
                // The fl_container view is the anchor for the success snackbar shown before the
                // favourite is added.
                val view = fragment.requireView().findViewById<View>(R.id.fl_container)
                val uiActivity = fragment.requireActivity()
                showSnackBarSuccess(view, uiActivity)
                fragment.presenter.addToFavorite(true)
                return
            }
            4 -> {
                val presenter = fragment.presenter
                // Filters are unchanged when they match the backup taken before editing
                val backupFilterParams = presenter.backupFilterParams
                // An empty backup counts as unchanged only if the current filters are empty too.
                // Otherwise only backupFilterParams[0] is compared: every key must map to an equal
                // value. For example, current {a=1} against backup {a=1} needs no refresh, while
                // {a=2}, or a different size, starts a new search.
                val isNotNeedRefreshResults = if (backupFilterParams.isEmpty()) {
                    presenter.filterService.getCurrentFilters().isEmpty()
                } else if (presenter.filterService.getCurrentFilters().isEmpty()) {
                    backupFilterParams[0].isEmpty()
                } else if (presenter.filterService.getCurrentFilters().size == backupFilterParams[0].size) {
                    presenter.filterService.getCurrentFilters().all { (key, value) ->
                        backupFilterParams[0][key] == value
                    }
                } else {
                    false
                }
                if (!isNotNeedRefreshResults) {
                    fragment.binding.rvHotelSearchList.scrollToPosition(0)
                    fragment.binding.rvHotelSearchList.showShimmer()
                    fragment.binding.shimmerLayout.startShimmer()
                    // When the filters changed, the search restarts and any hotel favourite data
                    // in the bundle is ignored.
                    fragment.presenter.startSearch()
                    return
                }
                val hotelId = bundle.getInt("EXTRA_HOTEL_ID", 0)
                val favoriteState = bundle.getBoolean("EXTRA_FAVORITE_STATE", false)
                if (hotelId == 0) return
                val items = fragment.adapter.items
                // The scroll target is the adapter index plus one. For example, a hotel at items
                // index 4 is scrolled to position 5. If the hotel is not in the adapter, the store
                // is left untouched.
                val adapterPosition = items.indexOfFirst { it.id == hotelId }
                    .takeIf { it != -1 }
                    ?.plus(1)
                    ?: return
                val store = fragment.presenter.store
                // Only the hotel with the matching id gets the new isFavorite value, and all other
                // hotels are kept as they are.
                store.update { hotels ->
                    hotels.map { if (it.id == hotelId) it.copy(isFavorite = favoriteState) else it }
                }
                fragment.binding.rvHotelSearchList.scrollToPosition(adapterPosition)
                return
            }
            5 -> {
                fragment.binding.rvHotelSearchList.scrollToPosition(0)
                fragment.binding.rvHotelSearchList.showShimmer()
                fragment.presenter.applyFilters()
                return
            }
            else -> {
                // The presenter's page number is restored from the bundle, and a missing key reads
                // as 0.
                val currentPage = bundle.getInt("CURRENT_PAGE")
                fragment.presenter.currentPage = currentPage
                return
            }
        }
    }
}
