package app.hotelmap.coroutines

import app.profile.state.UiStateCollector
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class ObserveFavoritesCoroutine(private val presenter: HotelMapPresenter) {
    /**
     * collect suspends until cancelled. combine emits only after both flows have emitted once,
     * then again on every change to either.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Re-marks favorite hotels whenever the search state or the favorites change
        combine(
            presenter.store.stateAlias,
            presenter.favoriteHotelsState.favorites
        ) { state, favoriteChecker ->
            FavoriteMarkingFunction()(state, favoriteChecker)
        }.collect(UiStateCollector(presenter))
    }
}
