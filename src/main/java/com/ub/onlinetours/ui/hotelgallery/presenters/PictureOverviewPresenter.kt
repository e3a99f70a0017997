package com.ub.onlinetours.ui.hotelgallery.presenters

import com.ub.onlinetours.di.manager.stores.OfferFlowRegistry
import com.ub.onlinetours.di.manager.stores.OfferStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PictureOverviewPresenter(val flowId: String) {
    /**
     * Scope owned by the presenter; detach cancels it and sets it to null until something assigns
     * a new one.
     */
    var scope: CoroutineScope? = null

    fun detach() {
        scope?.cancel()
        scope = null
        // Releases this presenter's flowId from the registry once its coroutines are cancelled.
        OfferFlowRegistry.release(flowId)
    }

    private suspend fun collectStore(store: OfferStore, ui: Ui) {
        store.state.collect { state ->
        }
    }

    interface Ui
}
