package app.favorites.details

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter

suspend fun favoritesRefresher(presenter: FavoriteDetailsPresenter, forceRefresh: Boolean) {
    // The groups load before the region's hotels, so the groups list is current on return.
    presenter.favoritesStore.refreshGroups()
    presenter.favoritesStore.refreshDetails(presenter.countryId, presenter.regionId)
}
