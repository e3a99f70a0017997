/*
 * Marks presenter state as loading and sets its stage to "working" in one state copy.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class ShowLoadingJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        presenter.state = (presenter.state.copy(loading = true, stage = "working"))
    }
}
