/*
 * Loads arrivals for a query and returns a new ArrivalLoadingState copied from the current one, so
 * fields it does not set keep their old values.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.utils.LogUtils

suspend fun ArrivalPresenter.loadArrivals(
    query: String?,
    offset: Int,
    limit: Int
): ArrivalLoadingState {
    return try {
        // A null or empty query asks getPopularDestinationList for the selected departure; any
        // other query goes to getArrival with offset and limit.
        val result = if (query.isNullOrEmpty()) {
            getPopularDestinationList(state.selectedDepartureId)
        } else {
            getArrival(query, offset, limit)
        }
        // An empty result is replaced by getEmptySearchScreenContent with isEmpty set, so the list
        // is never left blank by an empty search.
        if (result.isNotEmpty()) arrivalLoadingState.copy(isLoading = false, arrivalList = result, isEmpty = false)
            else arrivalLoadingState.copy(
                isLoading = false,
                arrivalList = getEmptySearchScreenContent(state.selectedDepartureId),
                isEmpty = true,
            )
    } catch (e: Exception) {
        LogUtils.e("ArrivalPresenter", e.message, e)
        // On failure the previous arrivalList stays and only the two flags are reset.
        arrivalLoadingState.copy(isLoading = false, isEmpty = false)
    }
}
