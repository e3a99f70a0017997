/*
 * Delegates to presenter.getGroupTourInfo and returns its result for the given id.
 */
package com.ub.onlinetours.ui.toursgroup

suspend fun groupTourInfoCoroutine(
    presenter: ToursGroupPresenter,
    groupId: String
) = presenter.getGroupTourInfo(groupId)
