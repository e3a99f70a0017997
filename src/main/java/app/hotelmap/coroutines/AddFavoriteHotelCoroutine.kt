/*
 * Removes the clicked hotel from favorites and, on success, copies the response's favorite flag
 * onto the matching tour, stores the returned count (0 when absent) in the profile summary and the
 * counter, and shows a snackbar whose action calls addToFavorite. On failure the error is logged
 * and, if it is an Exception, passed to the exception handler.
 */
package app.hotelmap.coroutines

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter
import com.ub.utils.LogUtils

internal class AddFavoriteHotelCoroutine(private val presenter: HotelMapPresenter) {
    suspend operator fun invoke() {
        presenter.favoritesRepository.removeFavoriteById(presenter.clickedHotelId).onSuccess { response ->
            presenter.state =
                presenter.state.copy(availableTours = presenter.state.availableTours.map {
                    if (it.id == response.id) it.copy(isFavorite = response.isFavorite)
                    else it
                })
            presenter.profileSummaryService.favoritesCount = response.count ?: 0
            presenter.viewState.updateFavoritesCounter(response.count ?: 0)
            presenter.viewState.showSnackBarNotification(
                R.string.favorites_title_favorite_removed,
                R.string.favorites_msg_explain_button_edit,
                null, null, null
            ) { presenter.addToFavorite() }
        }.onFailure {
            LogUtils.e("HotelSearchPresenter", it.message, it)
            (it as? Exception)?.let { e -> presenter.getExceptionHandler().handleException(e) }
        }
    }
}
