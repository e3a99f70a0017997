/*
 * Starts a search with the presenter's current parameters and returns the new search id. An empty
 * id throws before the show-search-screen event is sent.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class StartSearchCoroutine(private val presenter: HotelSearchPresenter) {
    suspend fun run(): String {
        val searchParameters = presenter.state.searchParameters
        val searchResponse = presenter.startSearch(searchParameters)
        if (searchResponse.id.isEmpty()) {
            throw IllegalArgumentException("searchId не может быть null")
        }
        presenter.sendEventShowSearchScreen(searchResponse)
        return searchResponse.id
    }
}
