/*
 * Feeds every event from the presenter's favorites store into a FavoritesGroupCollector, and
 * invoke suspends while collecting.
 */
package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter

class FavoritesFlowCollector(private val presenter: FavoritesGroupPresenter) {

    suspend operator fun invoke() {
        presenter.favoritesStore.events.collect(FavoritesGroupCollector(presenter, 0))
    }
}
