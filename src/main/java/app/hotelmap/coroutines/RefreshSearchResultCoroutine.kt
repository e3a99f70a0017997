/*
 * Resets the list and runs the search again, logging and clearing the loading flag on any ordinary
 * exception.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.utils.LogUtils
import java.util.concurrent.CancellationException

internal class RefreshSearchResultCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke() {
        try {
            presenter.resetList()
            presenter.searchResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // After a failure the list stays reset and loading is cleared.
            LogUtils.e("HotelSearchPresenter", "Refresh search result error: ${e.message}")
            presenter.state =
                presenter.state.copy(isLoading = false)
        }
    }
}
