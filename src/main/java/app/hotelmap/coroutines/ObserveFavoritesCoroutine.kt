/*
 * Suspends while collecting the combined flow, pushing each re-marked state to the view through
 * the transformer, along with whether an email is set. combine waits until both flows have emitted
 * at least once.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import kotlinx.coroutines.flow.combine

internal class ObserveFavoritesCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke() {
        // Re-marks favorite hotels whenever the search state or the favorites change
        combine(
            presenter.store.state,
            presenter.favoriteHotelsState.favorites
        ) { state, favoriteChecker ->
            FavoriteMarkingFunction()(state, favoriteChecker)
        }.collect { presenter.viewState.onMapLoaded(presenter.transformer(it), !it.email.isNullOrEmpty()) }
    }
}
