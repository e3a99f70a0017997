/*
 * Receives fragment results for the hotel map, with classId choosing how the presenter reacts. Id
 * 0 applies changed filters: it cancels the running load, resets zoom and paging, rebuilds the
 * state, and then either starts a new search or refreshes existing results. Id 1 shows a success
 * snackbar and adds the current hotel to favorites. Id 2 handles a return from a hotel screen: it
 * re-searches if the filters differ from the backup, otherwise only patches that hotel's favorite
 * flag. Any other id resets the list, searches again and reconfigures the action bar.
 */
package com.ub.onlinetours.ui.hotelmap

import android.os.Bundle
import com.ub.onlinetours.ui.hotelsearch.extensoins.needStartNewSearch
import com.ub.onlinetours.utils.getCurrentFilterParams
import com.ub.onlinetours.utils.showSnackBarSuccess
import com.ub.onlinetours.utils.syncronizeFilterLists

internal class HotelMapResultListener(
    private val fragment: HotelMapFragment,
    private val classId: Int,
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (classId) {
            0 -> {
                fragment.isFirstMapLoad = true
                // The zoom is set back to 7 so the map reloads at its starting scale.
                fragment.presenter.currentZoom = 7f
                fragment.presenter.resetCurrentHotel()
                fragment.presenter.apply {

                    // Cancelling the old load stops its results from landing in the state rebuilt
                    // below.
                    loadJob?.cancel()
                    isFirstPolling = true
                    forceStartedSearcIDs.clear()
                    // This must run before previousFilters is overwritten below; otherwise the
                    // current filters would be compared with themselves.
                    val shouldStartNewSearch =
                        needStartNewSearch(
                            newFilters = filterService.getCurrentFilters(),
                            oldFilters = previousFilters,
                            availableFilters = state.availableFilters
                        )

                    currentPage = 1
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
                    // The current filters are saved here so the next result compares against this
                    // snapshot.
                    previousFilters.apply {
                        clear()
                        putAll(filterService.getCurrentFilters())
                    }
                    filterService.updateFilterParams(getCurrentFilterParams(filterService.getCurrentFilters()))

                    // A new search starts only when needStartNewSearch says the filter change
                    // requires it; otherwise the present search is refreshed.
                    if (shouldStartNewSearch) {
                        startSearch()
                    } else {
                        refreshResults()
                    }
                }

            }

            1 -> {
                showSnackBarSuccess(
                    fragment.binding.root,
                    fragment.requireActivity()
                )
                fragment.presenter.addToFavorite(true)
            }

            2 -> {
                fragment.isFirstMapLoad = true

                // The current filters are compared with the first backup map. For example, both
                // empty gives true, and backup empty with current filters set gives false. Current
                // {a=1} against backup {a=1} gives true, while maps of different sizes give false.
                val isSameFilters = when {
                    fragment.presenter.backupFilterParams.isEmpty() ->
                        fragment.presenter.filterService.getCurrentFilters().isEmpty()


                    fragment.presenter.filterService.getCurrentFilters().isEmpty() ->
                        fragment.presenter.backupFilterParams[0].isEmpty()


                    fragment.presenter.filterService.getCurrentFilters().size ==
                            fragment.presenter.backupFilterParams[0].size -> {
                        fragment.presenter.filterService.getCurrentFilters().all { (key, value) ->
                            fragment.presenter.backupFilterParams[0][key] == value
                        }
                    }

                    else -> false
                }

                if (!isSameFilters) {
                    fragment.presenter.resetCurrentHotel()
                    fragment.presenter.resetList()
                    fragment.presenter.onSearchChange()
                } else {
                    // 0 is the default when the id is absent, so the favorite patch happens only
                    // for a real id.
                    val hotelId = bundle.getInt("EXTRA_HOTEL_ID", 0)
                    val isFavorite = bundle.getBoolean("EXTRA_FAVORITE_STATE", false)
                    if (hotelId != 0) {
                        // Only the hotel with the matching id gets its isFavorite changed; every
                        // other hotel is kept as is.
                        fragment.presenter.store.update { state ->
                            state.copy(
                                hotels = state.hotels.map { hotel ->
                                    if (hotel.id == hotelId) hotel.copy(isFavorite = isFavorite) else hotel
                                }
                            )
                        }
                    }
                }

            }


            else -> {
                fragment.isFirstMapLoad = true
                fragment.presenter.currentZoom = 7f
                fragment.presenter.resetCurrentHotel()
                fragment.presenter.apply {
                    resetList()
                    onSearchChange()
                }
                fragment.configActionBar()
            }
        }
    }
}
