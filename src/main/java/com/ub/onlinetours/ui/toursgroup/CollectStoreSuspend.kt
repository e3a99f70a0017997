/*
 * Mirrors each state from the presenter's store into the presenter, then shows an error dialog,
 * the tours, or loading.
 */
package com.ub.onlinetours.ui.toursgroup

suspend fun collectStore(presenter: ToursGroupPresenter) =
    presenter.store.stateFlowView.collect { state ->
        presenter.setResultState(state)
        when {
            state.showError -> presenter.onErrorDialog()
            !state.groupTourList.isNullOrEmpty() -> presenter.showNotificationAndTours()
            else -> presenter.showLoading(true)
        }
    }
