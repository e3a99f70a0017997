package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter

class FavoritesRefresher(
    private val presenter: FavoritesGroupPresenter,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke() {
        // The store always asks the server again.
        presenter.favoritesStore.refreshGroups()
    }
}
