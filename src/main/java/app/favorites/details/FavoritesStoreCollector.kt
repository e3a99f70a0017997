/*
 * Collects the store's details states and pushes each one, mapped through the presenter's
 * transformer, into the view.
 */
package app.favorites.details

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter

suspend fun favoritesStoreCollector(presenter: FavoriteDetailsPresenter) {
    presenter.favoritesStore.detailsState.collect { state ->
        presenter.viewState.update(presenter.transformer.mapState(state))
    }
}
