/*
 * Waits 200 ms, then deletes the favorites group identified by the country and region ids. The
 * store's callback result is passed to the presenter's onGroupRemoved.
 */
package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import kotlinx.coroutines.delay

class FavoritesPager(
    private val presenter: FavoritesGroupPresenter,
    private val countryId: Int,
    private val regionId: Int
) {

    suspend operator fun invoke() {
        delay(200L)
        presenter.favoritesStore.deleteGroup(countryId, regionId) { presenter.onGroupRemoved(it) }
    }
}
