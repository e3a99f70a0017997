package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class FavoritesStateCollector(private val presenter: FavoritesGroupPresenter) {

    suspend operator fun invoke() {
        // Emits the card's closed flag on a change in either flow, once both have emitted; the
        // collector reads the groups' state from the store.
        combine(
            presenter.favoritesStore.groupState.asStateFlow(),
            presenter.favoritesStore.isSubscribeNotificationClosed,
        ) { _, isClosed ->
            isClosed
        }.collect(FavoritesGroupCollector(presenter, 1))
    }
}
