package favorites

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class FavoritesStateCollector(private val presenter: FavoritesGroupPresenter) {

    suspend operator fun invoke() {
        // Emits the loading flag on a change in either flow, once both have emitted; the status
        // value is dropped.
        combine(
            presenter.favoritesStore.favoritesStatusState.asStateFlow(),
            presenter.favoritesStore.loadingFlow,
        ) { _, isLoading ->
            isLoading
        }.collect(FavoritesGroupCollector(presenter, 1))
    }
}
