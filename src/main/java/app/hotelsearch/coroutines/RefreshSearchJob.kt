/*
 * Restarts the search by clearing the list and then running the search flow, and clears the
 * loading flag if either step throws.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException

class RefreshSearchJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        try {
            presenter.resetList()
            presenter.runSearchFlow(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e("HotelSearchPresenter", "Refresh search result error: ${e.message}")
            presenter.state = presenter.state.copy(loading = false)
        }
    }

}
