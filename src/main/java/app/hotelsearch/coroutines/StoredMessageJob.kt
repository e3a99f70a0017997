/*
 * Copies the restart's search id into the presenter state's error message field, replacing the
 * previous state.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class StoredMessageJob(private val presenter: HotelSearchPresenter,private val restart: RestartWithSearchId) {

    suspend fun execute() {
        presenter.state = (presenter.state.copy(errorMessage = restart.searchId))
    }
}
