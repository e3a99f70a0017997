/*
 * Runs loadArrivals on the IO dispatcher, then assigns its result to arrivalLoadingState once back
 * on the caller's context.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArrivalPresenter.loadArrivalState(query: String?, offset: Int, limit: Int) {
    arrivalLoadingState = withContext(Dispatchers.IO) {
        loadArrivals(query, offset, limit)
    }
}
