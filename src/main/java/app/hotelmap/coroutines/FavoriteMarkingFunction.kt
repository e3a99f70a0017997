/*
 * Copies the search state, setting each tour's favorite flag from the map by id; tours missing
 * from the map keep their own flag.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchState

internal class FavoriteMarkingFunction {
    operator fun invoke(state: HotelSearchState, favorites: Map<Int, Boolean>) = state.copy(
        availableTours = state.availableTours.map { item ->
            item.copy(
                isFavorite = favorites[item.id] ?: item.isFavorite
            )
        }
    )
}
