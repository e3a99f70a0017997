/*
 * Forwards to presenter.startActualization; a null offerIds throws NullPointerException.
 */
package com.ub.onlinetours.ui.toursgroup

suspend fun startActualizationCoroutine(
    presenter: ToursGroupPresenter,
    offerIds: String?
) = presenter.startActualization(offerIds!!)
