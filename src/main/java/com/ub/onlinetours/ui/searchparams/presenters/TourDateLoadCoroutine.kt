/*
 * Builds the month list on the default dispatcher, then replaces the presenter's loading state
 * with a copy that marks loading finished, dates complete and the first load done.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TourDateLoadCoroutine(presenter: TourDatePresenter) {
    val monthList = withContext(Dispatchers.Default) { MonthListFilterCoroutine(presenter).run() }
    presenter.tourDateLoadingState = presenter.tourDateLoadingState.copy(
        isLoading = false,
        monthList = monthList,
        isDateComplete = true,
        isFirstLoad = false
    )
}
