/*
 * Toggles the clicked hotel's favorite flag through the repository and, on success, syncs the
 * matching tour in presenter state, the profile favorites counter, the view badge and the
 * favorites store; failures are logged and passed to the exception handler.
 */
package app.hotelsearch.coroutines

import app.ui.showSnackbar
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.utils.LogUtils

class FavoriteToggleJob(private val presenter: HotelSearchPresenter) {

    suspend fun execute() {
        // Captured before the suspending call, so the final store update targets the hotel that
        // was clicked when the toggle started.
        val hotelId = presenter.clickedHotelId
        presenter.favoritesRepository.toggleFavorite(hotelId)
            .onSuccess { response ->
                val tourIndex = presenter.state.availableTours.indexOfFirst { it.id == response.id }

                // indexOfFirst gives -1 when the response id is not among the loaded tours; the
                // tour list is then left unchanged.
                if (tourIndex != -1) {
                    val updatedTours = presenter.state.availableTours.toMutableList()
                    updatedTours[tourIndex] = updatedTours[tourIndex].copy(
                        isFavorite = response.isFavorite
                    )

                    presenter.state = presenter.state.copy(
                        availableTours = updatedTours
                    )
                }

                // A missing count becomes zero for both the stored total and the view counter.
                presenter.profileSummaryService.favoritesCount = response.count ?: 0
                presenter.viewState.updateFavoritesCounter(response.count ?: 0)

                presenter.viewState.showSnackbar(
                    messageRes = R.string.favorite_added,
                    actionRes = R.string.favorite_removed,
                    onAction = { presenter.openFavorites() }
                )

                presenter.favoritesStore.setFavorite(hotelId, response.isFavorite, null, null)
            }
            .onFailure { e ->
                LogUtils.e("HotelSearchPresenter", e.message, e )

                if (e is Exception) {
                    presenter.exceptionHandler.handleException(e)
                }
            }
    }

}
