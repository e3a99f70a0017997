/*
 * Suspends while the presenter's favorites store loads the favorite ids.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class LoadFavoritesCoroutine(private val presenter: HotelSearchPresenter) {
    suspend fun run() {
        presenter.favoritesStore.loadFavoriteIds()
    }
}
