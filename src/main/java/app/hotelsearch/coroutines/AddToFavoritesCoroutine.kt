/*
 * Adds the presenter's clicked hotel to favorites and reflects the result in the presenter. On
 * success it updates the matching tour's favorite flag and the favorites counter, shows a
 * notification and updates the favorites store. On failure it logs the error and passes exceptions
 * to the presenter's exception handler.
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter
import com.ub.utils.LogUtils
import kotlinx.coroutines.delay

class AddToFavoritesCoroutine(
    private val presenter: HotelSearchPresenter,
    private val withDelay: Boolean
) {

    suspend fun run() {
        val favoritesRepository = presenter.favoritesRepository as FavoritesRepositoryImpl
        val result = favoritesRepository.addFavoriteById(presenter.clickedHotelId)

        val addFavoriteThrowable = result.exceptionOrNull()
        if (addFavoriteThrowable == null) {
            onAdded(presenter, result.getOrThrow())
        } else {
            LogUtils.e(
                "HotelSearchPresenter",
                addFavoriteThrowable.message,
                addFavoriteThrowable
            )
            // A Throwable that is not an Exception is only logged and is not passed to the
            // handler.
            if (addFavoriteThrowable is Exception) {
                presenter.getExceptionHandler().handleException(addFavoriteThrowable)
            }
        }
    }

    private suspend fun onAdded(
        presenter: HotelSearchPresenter,
        response: FavoritesAddHotelsResponse
    ) {
        val updatedTours = presenter.state.availableTours
        val addedHotelId = presenter.clickedHotelId

        // The tour is matched by the id in the response, not by the clicked id. With no match the
        // list stays as it is, but the counter still updates.
        val index = updatedTours.indexOfFirst { it.id == response.id }
        if (index != -1) {
            val mutable = updatedTours.toMutableList()
            mutable[index] = mutable[index].copy(isFavorite = response.isFavorite)
            val delta = with(presenter.state) {
                copy(availableTours = mutable)
            }
            presenter.state = delta

        }
        // A null count from the server is stored and shown as 0.
        presenter.profileSummaryService.favoritesCount = response.count ?: 0
        presenter.viewState.updateFavoritesCounter(response.count ?: 0)
        // When withDelay is set, the notification and the store update come 1500 ms later.
        if (withDelay) {
            delay(1500)
        }
        // The last argument subscribes to price for the added hotel.
        presenter.viewState.showSnackBarNotification(
            R.string.success_added_to_favorites, R.string.favorites_added_desc, null, null,
            R.string.btn_close_nav
        ) { presenter.subscribe(addedHotelId) }
        // Runs after the dialog is shown; uses the hotel id read before any delay.
        presenter.favoritesStore.applyFavoriteChange(
            addedHotelId,
            response.isFavorite,
            null,
            null
        )
    }
}
