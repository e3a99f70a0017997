package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter

class FavoritesRefresher(
    private val presenter: FavoritesGroupPresenter,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {
        // forceRefresh goes unchanged to loadFavorites on every invocation.
        presenter.favoritesStore.loadFavorites(forceRefresh)
    }
}
