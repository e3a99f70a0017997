/*
 * Adds the presenter's hotel to favourites. On success it pushes the returned flag and count into
 * presenter state, the view and the profile summary, then shows a popup whose positive button
 * subscribes the presenter. Last, it records the favourite in the local store with the hotel's
 * country and region. Failures are logged and, if they are Exceptions, handed to the presenter's
 * exception handler.
 */
package com.ub.onlinetours.ui.hoteloverview

import com.ub.utils.LogUtils
import dialogs.showPopup
import app.account.sync.FavoriteHotelsRepository
import kotlinx.coroutines.delay

class FavoriteToggleCoroutine(
    private val presenter: HotelOverviewPresenter,
    private val isGuestUser: Boolean
) {

    suspend operator fun invoke() {
        (presenter.favoritesRepository as FavoriteHotelsRepository)
            .addFavorite(hotelId = presenter.hotelId)
            .onSuccess { response ->
                presenter.state = presenter.state.copy(isFavorite = response.isFavorite)
                presenter.hotelIsFavorite = response.isFavorite
                presenter.hotelIsFavorite = true

                presenter.viewState.updateFavoriteIcon()
                // A missing count is treated as 0 for both the stored summary and the counter
                // shown.
                presenter.profileSummaryService.favoritesCount = response.count ?: 0
                presenter.viewState.updateFavoritesCounter(response.count ?: 0)
                // Guests wait 1.5 seconds before the popup appears.
                if (isGuestUser) {
                    delay(1500)
                }
                showPopup(
                    presenter.viewState,
                    2131951660,
                    2131951664,
                    positiveButtonRes = 2131951663,
                    onPositiveClick = PresenterAction(presenter, 2)
                )
                presenter.favoritesStore.updateFavorite(
                    presenter.hotelId,
                    response.isFavorite,
                    presenter.countryId,
                    presenter.regionId
                )
            }
            .onFailure { error ->
                LogUtils.e("HotelOverviewPresenter", error.message, error)
                (error as? Exception)?.let { presenter.exceptionHandler.handleException(it) }
            }
    }
}
