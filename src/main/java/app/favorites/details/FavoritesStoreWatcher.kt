/*
 * Listens to store events and reloads details only for a RemoveDetailsChanged event matching the
 * presenter's country and region; other events are ignored.
 */
package app.favorites.details

import com.ub.onlinetours.di.manager.stores.FavoritesEvent.RemoveDetailsChanged
import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter

suspend fun favoritesStoreWatcher(presenter: FavoriteDetailsPresenter) {
    presenter.favoritesStore.events.collect { event ->
        if (event is RemoveDetailsChanged && event.countryId == presenter.countryId && event.regionId == presenter.regionId) {
            presenter.loadDetails()
        }
    }
}
