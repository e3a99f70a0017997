/*
 * Suspending wrapper forwarding a group tour order to the presenter unchanged.
 */
package com.ub.onlinetours.ui.toursgroup

suspend fun createGroupTourOrder(presenter: ToursGroupPresenter, tourGroupId: String, date: String, tourFinalPrice: String) =
    presenter.createGroupTourOrder(tourGroupId, date, tourFinalPrice)
