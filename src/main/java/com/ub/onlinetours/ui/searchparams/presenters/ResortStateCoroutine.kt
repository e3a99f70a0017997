package com.ub.onlinetours.ui.searchparams.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResortStateCoroutine(
    private val loadingState: ResortLoadingState,
    private val presenter: ResortPresenter
) {

    suspend fun run() {
        // The view is always updated on the Main dispatcher, whatever dispatcher the caller
        // used.
        withContext(Dispatchers.Main) {
            // The progress dialog is updated first, so it is shown or hidden before any resorts
            // reach the view.
            if (loadingState.isLoading) {
                presenter.viewState.onShowProgressDialog()
            } else {
                presenter.viewState.onHideProgressDialog()
            }
            // A null response leaves the shown list as it was, and only the progress state changes.
            loadingState.response?.let { presenter.viewState.onLoadResorts(it) }
        }
    }
}
