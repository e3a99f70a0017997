/*
 * Fetches the next page of search results once; if that throws, the error is logged and the
 * loading flag is cleared.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException

class NextPageSearchJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute(){
        try {
            presenter.searchResultOnce()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e("HotelSearchPresenter", "Next page search result error: ${e.message}")
            presenter.state = presenter.state.copy(loading = false)
        }
    }

}
