/*
 * Loads saved tourists for an order inside presenterScope. Each fetch cancels the previous job,
 * shows progress through viewState, then hands the order, page and refresh flag to
 * loadSavedTourists along with this presenter.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters

import com.ub.onlinetours.ui.base.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.booking.passport.loadSavedTourists
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.SavedTouristsView

class SavedTouristsPresenter : BasePresenter<SavedTouristsView>() {

    private var loadJob: Job? = null

    fun fetchSavedTouristsData(
        orderId: String,
        isRefresh: Boolean,
        page: Int,
        startDate: String
    ) {
        // loadJob is null on the first call, so `?.` skips the cancel; after that, the earlier
        // load is cancelled before the new one starts.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            viewState.onShowProgressDialog()
            loadSavedTourists(orderId, this@SavedTouristsPresenter, page, isRefresh)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
    }

    // Runs the block and, if it finished early, waits so that at least minDuration ms have passed
    suspend fun <T> withMinDuration(minDuration: Long, block: suspend () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - start

        // For example, with minDuration 500 and a block taking 120 ms, it delays 380 ms; a block
        // taking 600 ms returns at once.
        if (elapsed < minDuration) {
            delay(minDuration - elapsed)
        }

        return result
    }
}
