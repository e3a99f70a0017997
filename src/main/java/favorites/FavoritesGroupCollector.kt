package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import kotlinx.coroutines.flow.FlowCollector

/**
 * The groups screen's two collectors: kind 0 takes the store's events (a hotel left a group, a
 * group was deleted) and reloads the groups; kind 1 takes the subscription card's closed flag and
 * shows the store's groups state.
 */
class FavoritesGroupCollector(
    private val presenter: FavoritesGroupPresenter,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> presenter.loadGroups(false)
            else -> presenter.viewState.update(
                presenter.transformer(presenter.favoritesStore.groupState.value, value as Boolean)
            )
        }
    }
}
