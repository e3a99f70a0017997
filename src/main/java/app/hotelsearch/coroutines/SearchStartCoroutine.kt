/*
 * Runs the presenter's search flow with true. Cancellation is rethrown so the coroutine still
 * cancels, and any other exception is logged and sets isStopped to false in the presenter's state.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException

class SearchStartCoroutine(private val presenter: HotelSearchPresenter) {
    suspend fun run() {
        try {
            presenter.runSearchFlow(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e("HotelSearchPresenter", "Start Search error: ${e.message}")
            presenter.state = with(presenter.state) {
                copy(isStopped = false)
            }
        }
    }
}
