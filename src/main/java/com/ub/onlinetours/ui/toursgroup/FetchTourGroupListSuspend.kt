/*
 * Calls the presenter's getTourGroupList and returns whatever it returns.
 */
package com.ub.onlinetours.ui.toursgroup

suspend fun fetchTourGroupList(presenter: ToursGroupPresenter, tourGroupId: String) =
    with(presenter) {
        getTourGroupList(tourGroupId)
    }
