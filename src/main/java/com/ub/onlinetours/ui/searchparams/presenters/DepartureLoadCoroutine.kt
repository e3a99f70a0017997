/*
 * Loads departures on the IO dispatcher, turns them into view models with the current selection
 * marked, and publishes the result through the presenter's departureLoadingState; on failure it
 * logs and only clears the loading flag.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepartureLoadCoroutine(
    private val presenter: DeparturePresenter
) {

    suspend fun run() {
        try {
            val departures = withContext(Dispatchers.IO) {
                DepartureListLoader(presenter)()
            }
            // Flags each item whose id equals the presenter's selected departure id; if none
            // matches, nothing is selected.
            val list = departures.map {
                DepartureViewModel(
                    id = it.id,
                    name = it.name,
                    isSelected = presenter.state.selectedDepartureId == it.id
                )
            }
            presenter.departureLoadingState = DepartureLoadingState(
                isLoading = false,
                initialDepartureList = list,
                sortedDepartureList = list
            )
        } catch (e: Exception) {
            LogUtils.e("DeparturePresenter", e.message, e)
            // Keeps the previously published lists, so a failed reload leaves the last loaded data
            // in place.
            presenter.departureLoadingState = presenter.departureLoadingState.copy(isLoading = false)
        }
    }
}
