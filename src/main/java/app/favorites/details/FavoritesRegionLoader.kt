/*
 * Adds the hotel to the store's group for the presenter's country and region, passing the
 * resulting state back to presenter.parseState.
 */
package app.favorites.details

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter

suspend fun favoritesRegionLoader(presenter: FavoriteDetailsPresenter, hotelId: Int) {
    presenter.favoritesStore.addToGroup(hotelId, presenter.countryId, presenter.regionId) { state ->
        presenter.parseState(state)
    }
}
