package com.ub.onlinetours.ui.searchparams.presenters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResortStateCoroutine(
    private val loadingState: ResortLoadingState,
    private val presenter: ResortPresenter
) {

    suspend fun run() {
        // The continuation always runs on the Main dispatcher, whatever dispatcher the caller
        // used.
        withContext(Dispatchers.Main) {
            ResortLoadContinuation(loadingState, presenter, null).invoke(this, null)
        }
    }
}
