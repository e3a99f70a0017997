/*
 * Replaces the presenter state with a copy whose error message is the given text.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class ErrorMessageJob(private val presenter: HotelSearchPresenter,private val message: String) {

    suspend fun execute() {
        presenter.state = (presenter.state.copy(errorMessage = message))
    }
}
