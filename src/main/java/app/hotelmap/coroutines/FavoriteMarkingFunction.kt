package app.hotelmap.coroutines

import app.favorites.FavoriteChecker
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState

internal class FavoriteMarkingFunction {
    /**
     * Returns a copy in which only each tour's isFavorite may change. Other state fields are kept.
     */
    operator fun invoke(state: HotelSearchState, favoriteChecker: FavoriteChecker) = state.copy(
        availableTours = state.availableTours.map { item ->
            item.copy(
                isFavorite = favoriteChecker.isFavorite(item.id, item.isFavorite)
            )
        }
    )
}
