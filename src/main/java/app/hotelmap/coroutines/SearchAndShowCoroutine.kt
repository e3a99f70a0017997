/*
 * Starts a search from the app feature's state and returns its id; an empty id throws before the
 * show-search event is sent.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter

internal class SearchAndShowCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke(): String =
        presenter.startSearch(presenter.getAppFeature().getStateForTab(null)).also {
            if (it.id.isEmpty()) {
                throw IllegalArgumentException("searchId не может быть null")
            }

            presenter.sendEventShowSearchScreen(it)
        }.id
}
