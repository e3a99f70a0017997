/*
 * Wraps the presenter's departure-list load as a suspend callable, passing null for both
 * arguments.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.di.services.api.models.response.DepartureItem

class DepartureListLoader(
    private val presenter: DeparturePresenter
) {

    suspend operator fun invoke(): List<DepartureItem> {
        return presenter.loadDepartureList(null, null)
    }
}
