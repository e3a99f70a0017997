/*
 * Runs getTourGroupList as an async job in presenterScope; the caller suspends until it completes.
 */
package com.ub.onlinetours.ui.toursgroup

import kotlinx.coroutines.async
import moxy.presenterScope

suspend fun launchTourGroupList(presenter: ToursGroupPresenter, tourGroupId: String) =
    presenter.presenterScope.async {
        presenter.getTourGroupList(tourGroupId)
    }.await()
