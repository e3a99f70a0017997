/*
 * Collects favorite-store events until cancelled, passing each one to the collector's event branch
 * (kind 1).
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class FavoritesObserverJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        presenter.favoritesStore.events.collect(HotelSearchFlowCollector(presenter,1))
    }

}
