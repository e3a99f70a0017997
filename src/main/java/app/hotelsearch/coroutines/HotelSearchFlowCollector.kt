/*
 * Applies values from two kinds of flow to the presenter, with the constructor's kind choosing the
 * branch: kind 0 treats each value as a search state and renders it on the main thread, and any
 * other kind treats it as a favorite event and patches tour favorite flags in presenter state.
 */
package app.hotelsearch.coroutines

import app.favorites.FavoriteEvent
import app.favorites.HotelFavoriteChanged
import app.favorites.RemoveDetailsChanged
import app.favorites.FavoritesReset
import app.favorites.FavoritesCleared
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import moxy.presenterScope

/**
 * Collects search states (kind 0) or favorite events (any other kind) for the presenter.
 */
class HotelSearchFlowCollector(private val presenter: HotelSearchPresenter,private val kind: Int) : FlowCollector<Any?>{

    override suspend fun emit(value: Any?) {

        when(kind){
            0 -> {
                // The cast throws ClassCastException if a kind 0 collector receives anything other
                // than a HotelSearchState.
                value as HotelSearchState
                // The state object itself is mutated before rendering, so it carries the current
                // collection mode.
                value.collectionMode = presenter.isCollectionModeOn()
                presenter.presenterScope.launch(Dispatchers.Main) {
                    yield()
                    presenter.viewState.onListLoad(presenter.transformer(value))
                }
            }
            else ->{
                when (val e = value as FavoriteEvent) {
                    is HotelFavoriteChanged -> {
                        presenter.state = presenter.state.copy(
                            availableTours = presenter.state.availableTours.map {
                                if (it.id == e.hotelId) it.copy(isFavorite = e.isFavorite) else it
                            }
                        )
                    }

                    is RemoveDetailsChanged,
                    FavoritesReset,
                    FavoritesCleared -> {

                    }
                }
            }
        }


    }

}
