package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import kotlinx.coroutines.delay

class FavoritesPager(
    private val presenter: FavoritesGroupPresenter,
    private val groupId: Int,
    private val pageSize: Int
) {

    suspend operator fun invoke() {
        // Waits 200 ms before removing; onGroupRemoved runs as the store's callback.
        delay(200L)
        presenter.favoritesStore.removeFromGroup(groupId, pageSize) { presenter.onGroupRemoved() }
    }
}
