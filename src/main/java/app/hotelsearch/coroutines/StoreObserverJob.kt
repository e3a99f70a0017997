/*
 * Combines store search state with favorite hotels via FavoriteMarkingFunction; each result must
 * be a HotelSearchState for the collector's kind 0 branch.
 */
package app.hotelsearch.coroutines

import app.hotelmap.coroutines.FavoriteMarkingFunction
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import kotlinx.coroutines.flow.combine

class StoreObserverJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        combine(presenter.store.stateFlow, presenter.favoriteHotelsState.flow, FavoriteMarkingFunction())
            .collect(HotelSearchFlowCollector(presenter, 0))
    }
}
