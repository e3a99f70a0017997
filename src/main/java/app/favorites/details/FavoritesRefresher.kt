package app.favorites.details

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter

suspend fun favoritesRefresher(presenter: FavoriteDetailsPresenter, forceRefresh: Boolean) {
    // Favorites load before the region's hotels, and both calls get the same forceRefresh flag.
    presenter.favoritesStore.loadFavorites(forceRefresh)
    presenter.favoritesStore.loadHotelsForRegion(presenter.countryId, presenter.regionId, forceRefresh)
}
